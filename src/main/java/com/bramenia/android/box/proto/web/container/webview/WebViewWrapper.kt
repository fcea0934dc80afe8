/*
 * Abstract FrameLayout base for engine-specific web views that also acts as a WebViewBridge.
 * Subclasses apply the settings setters to their own engine, hook up scroll and client callbacks,
 * and report the current url, the view and the user agent.
 */
package com.bramenia.android.box.proto.web.container.webview

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import webview.WebViewBridge

/**
 * Engine-specific wrappers implement these settings. The FrameLayout itself is created with the
 * wrapper's Context.
 */
abstract class WebViewWrapper protected constructor(context: Context) : FrameLayout(context), WebViewBridge {
    abstract fun setTextZoom(newZoom: Int)

    abstract fun setJavaScriptEnabled(enabled: Boolean)

    abstract fun setMediaPlaybackRequiresUserGesture(need: Boolean)

    abstract fun setUserAgentString(id: String)

    abstract fun setOnScrollChangedCallback(callback: IWebViewScroll)

    abstract fun setWebViewClient(client: IWebViewClient)

    abstract fun setDisableTouch(disable: Boolean)

    abstract fun setAllowFileAccessFromFileURLs(allow: Boolean)
    abstract fun setAllowUniversalAccessFromFileURLs(allow: Boolean)
    abstract fun setLocalStorage(enable: Boolean)

    abstract val url: String
    abstract val view: View
    abstract fun getUserAgentString(): String

    /**
     * Delegates to the default postMessage in WebViewBridge, so subclasses get the bridge
     * behaviour unless they override it.
     */
    override fun postMessage(str: String) = super.postMessage(str)

}
