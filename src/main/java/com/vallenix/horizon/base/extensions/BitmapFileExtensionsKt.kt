/*
 * mkdirs creates missing cache folders first. PNG is lossless, so the quality of 100 does not
 * change the output.
 */
package com.vallenix.horizon.base.extensions

import android.graphics.Bitmap

/**
 * Writes [bitmap] as PNG to the cache file of [url] ([getUrlCacheFile] with ".png"), on the calling
 * thread, so the file can be read as soon as this returns.
 */
fun saveBitmapFile(bitmap: Bitmap, url: String) {
    val file = getUrlCacheFile(url, ".png")
    file.parentFile?.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
