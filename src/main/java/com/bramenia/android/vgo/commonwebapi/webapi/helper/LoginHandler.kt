/*
 * Starts the login flow for a page that asks the user to log in. It replies at once when a user is
 * already logged in.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import app.bridge.AppBridgeDelegates
import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import com.bramenia.android.common.webview.bean.LoginBean
import webapp.WebApp

class LoginHandler(
    private val delegates: AppBridgeDelegates,
    private val webApp: WebApp,
    args: BridgeArgs
) : AbstractJsBridgeHandler<LoginBean>(args) {

    override fun handle(bean: LoginBean?) {
        super.handle(bean)
        bean ?: return
        if (!delegates.userDelegate.isUserLogin()) {
            // The page's title, back text and origin are passed to startAuthorization as a map
            // under these keys.
            val param = mapOf(
                "loginTitle" to bean.loginTitle,
                "loginBackText" to bean.loginBackText,
                "loginFrom" to bean.loginFrom
            )
            delegates.userDelegate.startAuthorization(webApp.activity, param)
            // The reply is deferred. LoginResultListener waits for the WebApp's next resume and
            // then reports whether login succeeded.
            webApp.addLifecycleListener(
                LoginResultListener(
                    webApp, delegates, bean
                )
            )
        } else bean.trigger(webApp, null)
    }
}
