/*
 * Bridge contract for loading a URL; postMessage defaults to doing nothing.
 */
package webview

interface WebViewBridge {
    fun loadUrl(url: String)

    fun postMessage(str: String) {

    }
}
