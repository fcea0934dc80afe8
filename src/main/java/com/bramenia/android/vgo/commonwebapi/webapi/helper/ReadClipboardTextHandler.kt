/*
 * Returns the text of the first clipboard item to the page.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import android.content.ClipboardManager
import android.content.Context
import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import com.bramenia.android.common.webview.bean.ReadClipboardTextBean
import webapp.WebApp

class ReadClipboardTextHandler(
    private val webApp: WebApp,
    args: BridgeArgs
) : AbstractJsBridgeHandler<ReadClipboardTextBean>(args) {

    override fun handle(bean: ReadClipboardTextBean?) {
        super.handle(bean)
        bean?.apply {
            runCatching {
                val clipboard = webApp.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = clipboard.primaryClip
                // A missing clip or one with no items is reported as 3302.
                if (clip == null || clip.itemCount < 1) {
                    trigger(webApp, 3302)
                } else {
                    // An item whose text is null is sent as an empty string, not as an error.
                    bean.trigger(webApp, null, clip.getItemAt(0)?.text?.toString() ?: "")
                }
            }.onFailure {
                // Any exception while reading the clipboard is reported as 3300.
                bean.trigger(webApp, 3300)
            }

        }
    }

}
