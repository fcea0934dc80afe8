/*
 * Maps integer codes to classroom resource kinds; findByValue and fromValue return Unknown for any
 * code without a match, such as 7 or -1.
 */
package com.vallenix.horizon.predownload

import kotlin.jvm.JvmStatic

/**
 * 课堂资源类型
 */
enum class ClassroomResourceType(val value: Int) {
    Unknown(0),
    Audio(1),
    Cocos2dx(2),
    CocosCreator(3),
    Video(4);

    companion object {
        /**
         * 根据值查找类型
         */
        fun findByValue(value: Int): ClassroomResourceType {
            // Scans entries in declared order and takes the first whose value matches.
            return entries.firstOrNull { it.value == value } ?: Unknown
        }

        /**
         * 根据值查找类型
         */
        @JvmStatic
        fun fromValue(value: Int): ClassroomResourceType {
            return findByValue(value)
        }
    }
}
