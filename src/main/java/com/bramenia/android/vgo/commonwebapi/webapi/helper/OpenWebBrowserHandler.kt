/*
 * Opens the page's URL in an external app through an ACTION_VIEW intent.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import android.content.Intent
import android.net.Uri
import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import com.bramenia.android.common.webview.bean.OpenWebBrowserBean
import webapp.WebApp

class OpenWebBrowserHandler(
    private val webApp: WebApp,
    args: BridgeArgs
) : AbstractJsBridgeHandler<OpenWebBrowserBean>(args) {

    override fun handle(bean: OpenWebBrowserBean?) {
        super.handle(bean)
        bean ?: return

        // Any exception, such as ActivityNotFoundException when no app can handle the URL, is
        // reported as 3400. Success is reported only after startActivity returns.
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(bean.url)
            webApp.activity.startActivity(intent)
            bean.trigger(webApp, null)
        }.onFailure {
            bean.trigger(webApp, 3400)
        }
    }
}
