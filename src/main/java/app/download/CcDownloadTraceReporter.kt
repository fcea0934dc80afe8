/*
 * Logs the start, error and first-time success of a download to cLogger as "d_monitor" events
 * under the "cc_download_trace" tag. Each callback builds one map keyed by url, so events from the
 * same download can be joined by that url.
 */
package app.download

import app.download2.DownloadListener
import com.vallenix.horizon.base.extensions.cLogger

/**
 * CC文件下载埋点上报
 */

abstract class CcDownloadTraceReporter : DownloadListener {
    /**
     * The message is put into a string template, so an exception with no message is logged as the
     * text "null".
     */
    override fun onError(url: String, error: Exception) {
        cLogger.log(
            mapOf(
                "event_name" to "cc_download_error",
                "event_type" to "d_monitor",
                "error_msg" to "${error.message}",
                "url" to url
            ),
            "cc_download_trace"
        )
    }

    override fun onStart(url: String) {
        cLogger.log(
            mapOf(
                "event_name" to "cc_download_start",
                "event_type" to "d_monitor",
                "url" to url
            ),
            "cc_download_trace"
        )
    }

    /**
     * Completions with isNewDownload false (the file was already on disk) log nothing, and failures
     * show up only through onError.
     */
    override fun onComplete(url: String, filePath: String, isNewDownload: Boolean) {
        // A completion with isNewDownload false skips logging, so a cache hit never counts as a
        // download success.
        if (isNewDownload) {
            cLogger.log(
                mapOf(
                    "event_name" to "cc_download_success",
                    "event_type" to "d_monitor",
                    "url" to url,
                ),
                "cc_download_trace"
            )
        }
    }
}
