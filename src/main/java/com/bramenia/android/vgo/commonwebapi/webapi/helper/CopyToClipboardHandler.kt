/*
 * Copies the page's text to the system clipboard as plain text with no label. The bean is
 * triggered with no error code after the clip is set.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import com.bramenia.android.common.webview.bean.CopyToClipboardBean
import webapp.WebApp

class CopyToClipboardHandler(
    private val webApp: WebApp,
    args: BridgeArgs
) : AbstractJsBridgeHandler<CopyToClipboardBean>(args) {

    override fun handle(bean: CopyToClipboardBean?) {
        super.handle(bean)
        bean?.apply {
            // Any exception from getting the clipboard service or setting the clip is caught and
            // reported as code 2800 instead of reaching the bridge.
            runCatching {
                val clipboard = webApp.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(null, bean.text)
                clipboard.setPrimaryClip(clip)
                bean.trigger(webApp, null)
            }.onFailure {
                bean.trigger(webApp, 2800)
            }
        }
    }

}
