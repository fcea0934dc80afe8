/*
 * Hands a non-null share request, with the WebApp, to the share delegate's doShare, which does the
 * sharing and any reply. A null bean returns early.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import app.bridge.AppBridgeDelegates
import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import com.bramenia.android.common.webview.bean.DoShareBean
import webapp.WebApp

class DoShareHandler(
    private val delegates: AppBridgeDelegates,
    private val webApp: WebApp,
    args: BridgeArgs
) : AbstractJsBridgeHandler<DoShareBean>(args) {

    override fun handle(bean: DoShareBean?) {
        super.handle(bean)
        bean ?: return
        delegates.shareDelegate.doShare(webApp, bean)
    }

}
