/*
 * User profile data in which every field has a default. voiceCollected is the one mutable property
 * and is set by markVoiceCollected. district joins province and city through Concatenator.
 */
package com.vallenix.horizon.base.userinfo

import com.vallenix.android.aries.dp.common.service.data.BaseData

import app.text.Concatenator

/**
 * 用户信息
 */
data class UserInfo(
    val ytkUserId: Int = 0,

    val grade: GradeType = GradeType.NotSet,
    val gradeText: String = "",

    val role: Int = -1,

    val avatarId: String = "",
    val gender: GenderType = GenderType.NotSet,
    val nickname: String = "",
    val phone: String = "",
    val school: String = "",
    val province: String = "",
    val city: String = "",
    var voiceCollected: Boolean = false
) : BaseData() {
    /** Set once the user's voice has been saved (voice record). */
    fun markVoiceCollected() {
        // voiceCollected is a constructor var of a data class, so this change also alters equals
        // and hashCode results.
        voiceCollected = true
    }

    val district: String
        get() = Concatenator.INSTANCE.concat(province, city)
}
