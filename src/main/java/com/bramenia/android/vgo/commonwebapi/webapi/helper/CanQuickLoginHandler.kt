/*
 * Answers the quick-login query by triggering the bean with no error code. The data is the user
 * delegate's isInitialized() result, so the reply only says whether that delegate is set up.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import app.bridge.AppBridgeDelegates
import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import com.bramenia.android.common.webview.bean.CanQuickLoginBean
import webapp.WebApp

class CanQuickLoginHandler(
    private val webApp: WebApp,
    private val delegates: AppBridgeDelegates,
    args: BridgeArgs
) : AbstractJsBridgeHandler<CanQuickLoginBean>(args) {

    override fun handle(bean: CanQuickLoginBean?) {
        super.handle(bean)
        bean?.apply {
            trigger(webApp, null, delegates.userDelegate.isInitialized())
        }
    }
}
