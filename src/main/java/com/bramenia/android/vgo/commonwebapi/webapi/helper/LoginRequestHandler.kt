/*
 * Sends a login request to the user delegate, which calls LoginRequestCallback when it finishes. A
 * user who is already logged in gets code 2910 and no login is attempted.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import app.bridge.AppBridgeDelegates
import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import com.bramenia.android.common.webview.bean.LoginRequestBean
import webapp.WebApp

class LoginRequestHandler(
    private val delegates: AppBridgeDelegates,
    private val webApp: WebApp,
    args: BridgeArgs
) : AbstractJsBridgeHandler<LoginRequestBean>(args) {

    override fun handle(bean: LoginRequestBean?) {
        super.handle(bean)
        bean?.apply {
            if (!delegates.userDelegate.isUserLogin()) {
                delegates.userDelegate.login(
                    webApp.activity,
                    bean,
                    LoginRequestCallback(bean, webApp)
                )
            } else {
                trigger(webApp, 2910)
            }
        }
    }
}
