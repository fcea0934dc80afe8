/*
 * Base for JS bridge handlers: the untyped handle casts the bean to T without a runtime check. The
 * typed handle logs a webViewFuncCall event with the namespace, the bean's class name and the page
 * URL.
 */
package app.webview.bridge

import app.bridge.AnalyticsReporter
import com.bramenia.android.common.webview.base.JsBridgeBean
import com.bramenia.android.common.webview.base.JsBridgeHandler

abstract class AbstractJsBridgeHandler<T : Any>(val args: BridgeArgs) : JsBridgeHandler {
    @Suppress("UNCHECKED_CAST")
    override fun handle(bridgeBean: JsBridgeBean?) {
        handle(bridgeBean as T?)
    }

    /**
     * Overrides keep this event only if they call super.
     */
    open fun handle(bean: T?) {
        val logger: AnalyticsReporter? = args.logger
        if (logger != null) {
            logger.trackEvent("webViewFuncCall", Pair("namespace", args.name), Pair("funcName", bean?.javaClass?.simpleName), Pair("webViewUrl", args.webView?.url))
        }
    }
}
