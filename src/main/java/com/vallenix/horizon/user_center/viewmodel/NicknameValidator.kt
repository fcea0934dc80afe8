/*
 * Checks the length first, so an empty or one-character name fails before any char is looked at.
 * Every char must then fall in a half-open range whose upper bound is excluded.
 */
package com.vallenix.horizon.user_center.viewmodel

/**
 * The nickname rule of the profile editor: 2 to 4 characters, all CJK unified ideographs.
 */
object NicknameValidator {
    fun isValid(nickName: String): Boolean {
        if (nickName.length < 2 || nickName.length > 4) return false
        return nickName.all { '\u4e00' <= it && it < '\u9fa6' }
    }
}
