/*
 * Holds the account login response; whether the user counts as new is derived from the creation
 * time.
 */
package com.vallenix.horizon.logic.login

import com.vallenix.android.aries.dp.base.lib.utils.TimeUtils
import com.vallenix.android.aries.dp.common.service.data.BaseData

class LoginInfoVO(
    val id: Int,
    private val email: String?,
    val phone: String?,
    private val createdTime: Long,
    private val identity: String,
    private val passwordExist: Boolean
): BaseData() {

    /**
     * Computed on each read: true only while createdTime falls on today according to
     * TimeUtils.isToday.
     */
    val isNewUser
        get() = TimeUtils.isToday(createdTime)

    override fun toString(): String {
        return "LoginInfoVO(id=$id, email=$email, phone=$phone, createdTime=$createdTime, identity='$identity', passwordExist=$passwordExist)"
    }

}
