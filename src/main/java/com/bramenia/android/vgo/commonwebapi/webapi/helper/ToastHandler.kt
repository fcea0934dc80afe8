/*
 * Shows the page's message by passing it, with the hosting activity, to toastDelegate.openUrl. No
 * reply is triggered, and a null bean shows nothing.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import app.bridge.AppBridgeDelegates
import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import com.bramenia.android.common.webview.bean.ToastBean
import webapp.WebApp

class ToastHandler(
    private val delegates: AppBridgeDelegates,
    private val webApp: WebApp,
    args: BridgeArgs
) : AbstractJsBridgeHandler<ToastBean>(args) {

    override fun handle(bean: ToastBean?) {
        super.handle(bean)
        bean?.apply {
            delegates.toastDelegate.openUrl(webApp.activity, message)
        }
    }

}
