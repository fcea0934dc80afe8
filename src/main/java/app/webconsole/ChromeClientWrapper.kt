/*
 * Forwards every callback it overrides to delegate, with two changes. Console messages go to the
 * listener first, and when fullscreen is disabled a custom-view request is answered at once
 * instead of reaching the delegate. The wrapper keeps no state. Callbacks it does not override
 * fall to the base WebChromeClient, not to the delegate.
 */
package app.webconsole

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

/**
 * Wraps the web view's chrome client: each console line also goes to [consoleListener], and with
 * [disableFullscreen] the page's fullscreen requests are turned down. Everything else is handed on.
 */
class ChromeClientWrapper(
    private val delegate: WebChromeClient,
    private val consoleListener: ConsoleMessageListener,
    private val disableFullscreen: Boolean,
) : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        consoleListener.onConsoleMessage(consoleMessage)
        // The web view receives the delegate's result; the listener only observes the message.
        return delegate.onConsoleMessage(consoleMessage)
    }

    override fun onShowCustomView(view: View, callback: IX5WebChromeClient.CustomViewCallback) {
        if (disableFullscreen) {
            // Reporting the view as hidden at once ends the request, and the delegate never sees
            // it.
            callback.onCustomViewHidden()
            return
        }
        delegate.onShowCustomView(view, callback)
    }

    override fun onHideCustomView() = delegate.onHideCustomView()

    override fun getDefaultVideoPoster(): Bitmap? = delegate.defaultVideoPoster

    override fun onProgressChanged(view: WebView, newProgress: Int) = delegate.onProgressChanged(view, newProgress)

    override fun onReceivedTitle(view: WebView, title: String?) = delegate.onReceivedTitle(view, title)

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean = delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams)

    override fun openFileChooser(uploadFile: ValueCallback<Uri>?, acceptType: String?, capture: String?) =
        delegate.openFileChooser(uploadFile, acceptType, capture)
}
