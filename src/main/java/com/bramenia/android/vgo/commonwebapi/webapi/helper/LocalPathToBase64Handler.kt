/*
 * Reads the image at localPath and returns it to the page as base64 JPEG data, along with the
 * path's extension.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import android.graphics.Bitmap
import android.util.Base64
import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import com.bramenia.android.common.webview.bean.LocalPathToBase64Bean
import webapp.WebApp
import java.io.ByteArrayOutputStream

class LocalPathToBase64Handler(
    private val webApp: WebApp,
    args: BridgeArgs
) : AbstractJsBridgeHandler<LocalPathToBase64Bean>(args) {

    override fun handle(bean: LocalPathToBase64Bean?) {
        super.handle(bean)
        var localPathBitmap: Bitmap? = null
        bean?.apply {
            localPathBitmap = CommonWebAppApiInitHelper.loadBitmap(webApp.activity, localPath)
            if (localPathBitmap != null) {
                val baos = ByteArrayOutputStream()
                localPathBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                val base64Result = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
                // The extension is the text after the last dot: "a/pic.png" gives "png", and a
                // path with no dot gives "". The data is always JPEG at quality 100, in
                // Base64.DEFAULT form with line breaks.
                trigger(
                    webApp, null, localPath.substringAfterLast('.', ""), base64Result
                )
            } else {
                // A bitmap that cannot be decoded is reported as code 2400 with a message.
                trigger(webApp, 2400, "localPath is empty")
            }
        }
        // The bitmap is recycled only after it has been compressed and the reply sent, so its
        // pixels are released once this call is done.
        if (localPathBitmap != null && localPathBitmap?.isRecycled == false) {
            localPathBitmap?.recycle()
        }
    }

}
