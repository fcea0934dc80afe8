/*
 * Answers IUserInfoService queries from UserInfoHolder's cached user info and from AppPreferences.
 * A user counts as logged in when cached info is present. When no user is cached, the ytk id and
 * grade fall back to 0, phone and avatar to empty strings, and nickname to null.
 */
package com.vallenix.horizon.service_impl.user

import android.content.Context
import com.vallenix.android.aries.dp.common.service.userinfo.IUserInfoService
import app.config3.FbHosts
import config.PhaseHelper
import app.prefs.AppPreferences
import app.text.UserInfoHolder

class UserInfoServiceImpl : IUserInfoService {

    override fun init(context: Context) {

    }

    override fun isUserLogin(): Boolean {
        return UserInfoHolder.getUserInfo() != null
    }

    override fun isUserTrial(): Boolean {
        return false
    }

    override fun getUserId(): String {
        // The id comes from preferences, so it does not depend on UserInfoHolder having a user.
        return AppPreferences.getAriesYfd()
    }

    override fun getYtkUserId(): Int {
        return UserInfoHolder.getUserInfo()?.ytkUserId ?: 0
    }

    override fun getUserPhone(): String {
        return AppPreferences.loginInfo?.phone ?: ""
    }

    override fun getUserGrade(): Int {
        return UserInfoHolder.getUserInfo()?.grade?.value ?: 0
    }

    override fun getUserPhaseId(): Int {
        return PhaseHelper.getPhaseId(UserInfoHolder.getUserInfo()?.grade?.value)
    }

    override fun getUserAvatarUrl(): String? {
        // A null or blank avatar id yields "" instead of a URL built by FbHosts.
        return UserInfoHolder.getUserInfo()?.avatarId?.takeIf {
            it.isNotBlank()
        }?.let {
            FbHosts.buildImageUrl(it)
        } ?: ""
    }

    override fun getUserNickName(): String? {
        return UserInfoHolder.getUserInfo()?.nickname
    }

}
