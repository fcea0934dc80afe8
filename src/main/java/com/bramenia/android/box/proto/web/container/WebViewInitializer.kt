/*
 * Adapts a WebViewWrapper factory into initializer form, calling the factory anew on every invoke.
 */
package com.bramenia.android.box.proto.web.container

import com.bramenia.android.box.proto.web.container.webview.WebViewWrapper

class WebViewInitializer(
    private val webViewFactory: () -> WebViewWrapper
) : () -> WebViewWrapper {
    override fun invoke() = webViewFactory.invoke()
}
