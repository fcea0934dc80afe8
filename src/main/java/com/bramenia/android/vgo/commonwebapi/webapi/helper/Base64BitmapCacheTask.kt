/*
 * Decodes a base64 image from the bean on a background thread and writes it to the image cache.
 * The cache file path, or a failure, is then reported back to the web app on the main thread. The
 * web app is held weakly, so the task does not keep it alive; if it is gone, no result is sent.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import com.bramenia.android.common.webview.bean.Base64ToLocalPathBean
import app.bridge.ImageCache
import android.util.Base64
import webapp.WebApp
import java.io.ByteArrayInputStream
import java.io.IOException
import java.lang.ref.WeakReference

class Base64BitmapCacheTask(private val cacheDelegate: ImageCache, webApp: WebApp, private val base64Bean: Base64ToLocalPathBean): AsyncTask<Void, Void, String?>() {
    private val webAppRef: WeakReference<WebApp> = WeakReference(webApp)

    override fun doInBackground(vararg params: Void?): String? {
        val base64Data = try {
            // Flag 0 is Base64.DEFAULT. Malformed input or null data ends the task with a null
            // result.
            Base64.decode(base64Bean.data, 0)
        } catch (e: IllegalArgumentException) {
            return null
        } catch (e: NullPointerException) {
            return null
        }
        // The cache key is the bean's hashCode as text, so beans with equal hashes share one cache
        // entry.
        return decodeAndCache(base64Data, base64Bean.hashCode().toString())
    }

    override fun onPostExecute(result: String?) {
        notifyResult(result)
    }

    private fun decodeAndCache(base64Data: ByteArray, cacheKey: String): String? {
        val input = ByteArrayInputStream(base64Data)
        var bitmap: Bitmap? = null
        try {
            // Returns null when the bytes are not a decodable image.
            bitmap = BitmapFactory.decodeStream(input) ?: return null
            cacheDelegate.saveBitmap(cacheKey, bitmap)
            return cacheDelegate.getCacheFile(cacheKey).absolutePath
        } catch (e: IOException) {
            return null
        } finally {
            // The bitmap is recycled on success and failure alike, since only the file path leaves
            // this method.
            if (bitmap != null && bitmap.isRecycled.not()) {
                bitmap.recycle()
            }
        }
    }

    private fun notifyResult(result: String?) {
        super.onPostExecute(result)
        val webApp = webAppRef.get()
        // A null result stands for any failure above and triggers the bean with code 2300.
        // Otherwise the cached file path is passed on as the result.
        if (result == null) {
            webApp?.let {
                base64Bean.trigger(it, 2300)
            }
        } else {
            webApp?.let {
                base64Bean.trigger(it, null, result)
            }
        }
    }

}
