/*
 * startDetection posts a check to the view 1.5 s later. The check draws the view into a bitmap one
 * eighth its size and logs the URL when every pixel is pure white. A null view, or a view that
 * still has no size by then, is skipped. A failure while logging is printed and swallowed, so the
 * check never throws on the UI thread.
 */
package com.vallenix.horizon.webview_monitor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import app.service.DPServiceProvider
import com.tencent.smtt.sdk.WebView
import com.vallenix.android.aries.dp.common.service.clog.CLogger

/**
 * White-screen check of a loaded page: a moment after the page finishes, the web view is drawn
 * small, and a page that shows nothing but white is reported to the clog.
 */
class HWebViewWhiteDetektManager {

    fun startDetection(view: WebView?, url: String) {
        view ?: return
        view.postDelayed({
            if (view.width > 0 && view.height > 0 && isAllWhite(view)) {
                try {
                    DPServiceProvider.getInstance<CLogger>().log(mapOf("url" to url), "web_monitor", "white_screen")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, DETECT_DELAY_MS)
    }

    private fun isAllWhite(view: WebView): Boolean {
        // maxOf(1, …) keeps the bitmap at least 1×1: a 1080×1920 view gives 135×240, and a
        // 5-pixel-wide view gives a width of 1.
        val bitmap = Bitmap.createBitmap(
            maxOf(1, view.width / SCALE), maxOf(1, view.height / SCALE), Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Pre-filled with white, so areas the page leaves transparent count as white.
        canvas.drawColor(Color.WHITE)
        // Scales the drawing to fit the small bitmap, so the whole view is sampled at about one
        // pixel per 8×8 block.
        canvas.scale(1f / SCALE, 1f / SCALE)
        view.draw(canvas)
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        bitmap.recycle()
        return pixels.all { it == Color.WHITE }
    }

    private companion object {
        const val DETECT_DELAY_MS = 1500L
        const val SCALE = 8
    }
}
