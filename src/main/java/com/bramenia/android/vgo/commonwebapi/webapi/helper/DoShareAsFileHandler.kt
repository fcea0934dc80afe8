/*
 * Hands a non-null share-as-file request, with the WebApp, to the share delegate's doShareAsFile,
 * which does the sharing and any reply. A null bean returns early.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import app.bridge.AppBridgeDelegates
import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import com.bramenia.android.common.webview.bean.DoShareAsFileBean
import webapp.WebApp

class DoShareAsFileHandler(
    private val delegates: AppBridgeDelegates,
    private val webApp: WebApp,
    args: BridgeArgs
) : AbstractJsBridgeHandler<DoShareAsFileBean>(args) {

    override fun handle(bean: DoShareAsFileBean?) {
        super.handle(bean)
        bean ?: return
        delegates.shareDelegate.doShareAsFile(webApp, bean)
    }
}
