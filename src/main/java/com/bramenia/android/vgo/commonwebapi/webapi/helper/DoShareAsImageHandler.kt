/*
 * Hands a non-null share-as-image request, with the WebApp, to the share delegate's
 * doShareAsImage, which does the sharing and any reply. A null bean returns early.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import app.bridge.AppBridgeDelegates
import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import com.bramenia.android.common.webview.bean.DoShareAsImageBean
import webapp.WebApp

class DoShareAsImageHandler(
    private val delegates: AppBridgeDelegates,
    private val webApp: WebApp,
    args: BridgeArgs
) : AbstractJsBridgeHandler<DoShareAsImageBean>(args) {


    override fun handle(bean: DoShareAsImageBean?) {
        super.handle(bean)
        bean ?: return
        delegates.shareDelegate.doShareAsImage(webApp, bean)
    }

}
