/*
 * Adapts the user delegate's login result into a bridge reply. An error triggers the bean with the
 * delegate's code, and success triggers it with no error code.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import com.bramenia.android.common.webview.bean.LoginRequestBean
import webapp.WebApp

class LoginRequestCallback(private val bean: LoginRequestBean, private val webApp: WebApp) : ResultCallback {
    override fun onError(code: Int) {
        bean.trigger(webApp, code)
    }

    override fun onSuccess() {
        bean.trigger(webApp, null)
    }

}
