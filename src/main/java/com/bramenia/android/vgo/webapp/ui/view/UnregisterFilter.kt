/*
 * Predicate that matches a WebAppApi by the JavaScript name addWebAppApi gives it: its own name
 * for an ActivityResultBridge, and WebView otherwise.
 */
package com.bramenia.android.vgo.webapp.ui.view

import h5.WebAppApi
import webview.ActivityResultBridge

internal class UnregisterFilter(private val name: String) :
    (WebAppApi) -> Boolean {
    override operator fun invoke(it: WebAppApi): Boolean {
        return name == if (it is ActivityResultBridge) it.name else "WebView"
    }
}
