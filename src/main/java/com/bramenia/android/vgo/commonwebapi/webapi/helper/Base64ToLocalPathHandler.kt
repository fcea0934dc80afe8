/*
 * Handles the page's base64-to-local-path call. It passes a non-null bean to a new
 * Base64BitmapCacheTask, together with the bitmap cache delegate and the WebApp, and starts it
 * with execute(). A null bean does nothing.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import app.bridge.AppBridgeDelegates
import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import com.bramenia.android.common.webview.bean.Base64ToLocalPathBean
import webapp.WebApp

class Base64ToLocalPathHandler(
    private val delegates: AppBridgeDelegates,
    private val webApp: WebApp,
    args: BridgeArgs
) : AbstractJsBridgeHandler<Base64ToLocalPathBean>(args) {

    override fun handle(bean: Base64ToLocalPathBean?) {
        super.handle(bean)
        bean?.apply {
            Base64BitmapCacheTask(delegates.bitmapCacheDelegate, webApp, this).execute()
        }
    }
}
