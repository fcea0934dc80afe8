/*
 * Exposes the current user's identity and profile: ids as String and Int, optional avatar and
 * nickname, trial, phase, grade, phone and login state.
 */
package com.vallenix.android.aries.dp.common.service.userinfo

import com.vallenix.android.aries.dp.service.iinterface.IDPService

interface IUserInfoService : IDPService {
    fun getUserId(): String
    fun getYtkUserId(): Int
    fun getUserAvatarUrl(): String?
    fun getUserNickName(): String?
    fun isUserTrial(): Boolean
    fun getUserPhaseId(): Int
    fun getUserGrade(): Int
    fun getUserPhone(): String
    fun isUserLogin(): Boolean
}
