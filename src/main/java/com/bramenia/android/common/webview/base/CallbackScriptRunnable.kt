/*
 * Loads a javascript: URL that calls a dotted global function with one base64 argument.
 */
package com.bramenia.android.common.webview.base

import com.bramenia.android.common.webview.util.gson

class CallbackScriptRunnable(private val webView: WebViewDelegate, private val callbackName: String, private val encodedResult: String) : Runnable {
    override fun run() {
        webView.loadUrl("javascript:window${propertyPath(callbackName)}(\"$encodedResult\")")
    }

    private fun propertyPath(name: String): String =
        name.split(".").joinToString("") { "[" + gson.toJson(it).replace("%", "\\u0025") + "]" }
}
