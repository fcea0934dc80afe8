/*
 * Runs on the main thread: it answers the page's callback through the bean, then passes the bean,
 * which may be null, to the handler.
 */
package com.bramenia.android.common.webview.base

class BridgeCallbackRunnable(private val bean: JsBridgeBean?, private val handler: JsBridgeHandler, private val webViewInterface: BaseWebViewInterface, private val base64: String) : Runnable {
    override fun run() {
        bean?.callback(webViewInterface.webView)

        (handler as? JsBridgeHandler)?.handle(bean)
    }
}
