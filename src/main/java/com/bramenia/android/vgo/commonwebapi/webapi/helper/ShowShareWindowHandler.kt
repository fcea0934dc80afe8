/*
 * Hands a non-null request to show the share window, with the WebApp, to the share delegate's
 * showShareWindow, which shows it and replies. A null bean returns early.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import app.bridge.AppBridgeDelegates
import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import com.bramenia.android.common.webview.bean.ShowShareWindowBean
import webapp.WebApp

class ShowShareWindowHandler(
    private val delegates: AppBridgeDelegates,
    private val webApp: WebApp,
    args: BridgeArgs
) : AbstractJsBridgeHandler<ShowShareWindowBean>(args) {

    override fun handle(bean: ShowShareWindowBean?) {
        super.handle(bean)
        bean ?: return
        delegates.shareDelegate.showShareWindow(webApp, bean)
    }
}
