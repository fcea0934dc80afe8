/*
 * Replies with the logged-in user's profile, or with an error code when there is no full login.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import app.bridge.AppBridgeDelegates
import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import com.bramenia.android.common.webview.bean.GetUserInfoBean
import webapp.WebApp

class GetUserInfoHandler(
    private val delegates: AppBridgeDelegates,
    private val webApp: WebApp,
    args: BridgeArgs
) : AbstractJsBridgeHandler<GetUserInfoBean>(args) {

    override fun handle(bean: GetUserInfoBean?) {
        super.handle(bean)
        // The session is read even when the bean is null. The bean?. calls below then send
        // nothing.
        val userSession = delegates.userDelegate
        if (userSession.isUserLogin()) {
            // Missing nickname, sign, avatar, token and device token become empty strings, and a
            // missing user type defaults to UserType.STUDENT. This means the page always gets
            // non-null fields.
            val userInfo = UserInfoForCommonWeb(
                ytkUserId = userSession.getYtkUserId(),
                nickname = userSession.getUserNickName() ?: "",
                sign = userSession.getUserSign() ?: "",
                profilePicture = userSession.getUserAvatarUrl() ?: "",
                platform = userSession.getPlatformId(),
                loginKey = userSession.getUserToken() ?: "",
                deviceToken = userSession.getDeviceToken() ?: "",
                subUserIdentityId = userSession.getUserType() ?: UserType.STUDENT
            )
            bean?.trigger(webApp, null, userInfo)
        } else if (userSession.isUserTrial()) {
            bean?.trigger(webApp, 902)
        } else {
            bean?.trigger(webApp, 901)
        }
    }
}
