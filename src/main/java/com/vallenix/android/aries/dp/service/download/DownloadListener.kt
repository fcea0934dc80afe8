/*
 * Implementations get the url together with its new DownloadStatus2.
 */
package com.vallenix.android.aries.dp.service.download

/**
 * Told each status DownloadManager reports for a url, on the main thread.
 */
interface DownloadListener {
    fun onStateChange(url: String, status: DownloadStatus2)
}
