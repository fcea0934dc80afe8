package com.bramenia.android.vgo.commonwebapi.webapi.helper

import com.bramenia.android.vgo.data.BaseData

/**
 * BaseData payload bundling the user's profile fields.
 */
class UserInfoForCommonWeb(
    val userId: Int,
    val nickName: String,
    val avatarId: String,
    val avatarUrl: String,
    val gradeId: Int,
    val gradeName: String,
    val schoolName: String,
    val userType: UserType
) : BaseData()
