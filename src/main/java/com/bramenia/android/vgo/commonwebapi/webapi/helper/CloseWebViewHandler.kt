/*
 * Finishes the hosting activity when the page asks to close. No reply is triggered, and a null
 * bean leaves the activity open.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import com.bramenia.android.common.webview.bean.CloseWebViewBean
import webapp.WebApp

class CloseWebViewHandler(
    private val webApp: WebApp,
    args: BridgeArgs
) : AbstractJsBridgeHandler<CloseWebViewBean>(args) {

    override fun handle(bean: CloseWebViewBean?) {
        super.handle(bean)
        bean?.apply {
            webApp.activity.finish()
        }
    }

}
