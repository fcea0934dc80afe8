/*
 * Bundles a URL, a destination path and a DownloadListener into one request value.
 */
package com.vallenix.horizon.hdownload.data

import androidx.annotation.Keep
import app.download2.DownloadListener

@Keep
data class DownloadUrlTask(
    val url: String,
    val destinationPath: String,
    val listener: DownloadListener
)
