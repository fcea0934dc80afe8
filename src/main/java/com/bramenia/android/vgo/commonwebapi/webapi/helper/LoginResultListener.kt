/*
 * One-shot lifecycle listener that LoginHandler registers after starting authorization. On the
 * next resume it reports success, or code 801 if no user is logged in.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import app.bridge.AppBridgeDelegates
import com.bramenia.android.common.webview.bean.LoginBean
import webapp.LifecycleListener
import webapp.WebApp

class LoginResultListener(private val webApp: WebApp, private val delegates: AppBridgeDelegates, private val bean: LoginBean) : LifecycleListener {
    override fun onPause() {
    }

    override fun onResume() {
        // The listener removes itself first, so later resumes never trigger the same bean again.
        webApp.removeLifecycleListener(this)
        if (delegates.userDelegate.isUserLogin()) {
            bean.trigger(webApp, null)
        } else {
            bean.trigger(webApp, 801)
        }
    }
}
