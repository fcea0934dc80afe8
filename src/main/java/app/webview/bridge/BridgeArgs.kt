/*
 * Carries a namespace name, an optional analytics logger and an optional web view to bridge
 * handlers.
 */
package app.webview.bridge

import app.bridge.AnalyticsReporter
import com.tencent.smtt.sdk.WebView

class BridgeArgs(val name: String, val logger: AnalyticsReporter?, val webView: WebView?) {
}
