/*
 * Carries the user's id, nickname, sign, picture, platform, login key, device token and sub-user
 * type as one BaseData value.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import com.bramenia.android.vgo.data.BaseData

class UserInfoForCommonWeb(
    val ytkUserId: Int,
    val nickname: String,
    val sign: String,
    val profilePicture: String,
    val platform: Int,
    val loginKey: String,
    val deviceToken: String,
    val subUserIdentityId: UserType
) : BaseData()
