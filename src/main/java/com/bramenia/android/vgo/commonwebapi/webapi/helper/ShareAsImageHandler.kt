/*
 * Hands a non-null share-as-image request, with the WebApp, to the share delegate's shareAsImage,
 * which does the sharing and any reply. A null bean returns early.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import app.bridge.AppBridgeDelegates
import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import com.bramenia.android.common.webview.bean.ShareAsImageBean
import webapp.WebApp

class ShareAsImageHandler(
    private val delegates: AppBridgeDelegates,
    private val webApp: WebApp,
    args: BridgeArgs
) : AbstractJsBridgeHandler<ShareAsImageBean>(args) {

    override fun handle(bean: ShareAsImageBean?) {
        super.handle(bean)
        bean ?: return
        delegates.shareDelegate.shareAsImage(webApp, bean)
    }
}
