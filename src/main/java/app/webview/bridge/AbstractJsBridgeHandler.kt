package app.webview.bridge

import app.bridge.AnalyticsReporter
import com.bramenia.android.common.webview.base.JsBridgeBean
import com.bramenia.android.common.webview.base.JsBridgeHandler

abstract class AbstractJsBridgeHandler(val args: BridgeArgs) : JsBridgeHandler {
    override fun handle(bean: JsBridgeBean?) {
        val logger: AnalyticsReporter? = args.logger
        if (logger != null) {
            logger.trackEvent("webViewFuncCall", Pair("namespace", args.name), Pair("funcName", bean?.javaClass?.simpleName), Pair("webViewUrl", args.webView?.url))
        }
    }
}
