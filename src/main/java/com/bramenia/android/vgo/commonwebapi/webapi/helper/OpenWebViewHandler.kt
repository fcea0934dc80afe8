/*
 * Opens another in-app WebView by building a native openWebView schema and passing it to the
 * router delegate.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import android.net.Uri
import app.bridge.AppBridgeDelegates
import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import com.bramenia.android.common.webview.bean.OpenWebViewBean
import webapp.WebApp

class OpenWebViewHandler(
    private val delegates: AppBridgeDelegates,
    private val webApp: WebApp,
    args: BridgeArgs
) : AbstractJsBridgeHandler<OpenWebViewBean>(args) {

    override fun handle(bean: OpenWebViewBean?) {
        super.handle(bean)
        if (bean == null) return

        // Only the url is percent-encoded, so its own ? and & cannot split the outer query. For
        // example, "a?b=1&c=2" becomes "a%3Fb%3D1%26c%3D2". Title and flags are inserted as they
        // are.
        Uri.encode(bean.url).let {
            val schema =
                "native://openWebView?url=$it&title=${bean.title}&hideNavigation=${bean.hideNavigation}&hideStatusBar=${bean.immerseStatusBar}"
            delegates.routerDelegate.open(webApp.activity, listOf(schema))
        }
        // The page gets success whatever the router does with the schema.
        bean.trigger(webApp, null)
    }
}
