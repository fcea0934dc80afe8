/*
 * Outcome states of one URL download: a progress fraction, an error with the elapsed milliseconds,
 * or completion with the file.
 */
package com.vallenix.android.aries.dp.service.download

import java.io.File

sealed class DownloadStatus2 {
    data class Progress(val progress: Float) : DownloadStatus2()
    data class Error(val duration: Long, val t: Throwable) : DownloadStatus2()
    data class Done(val duration: Long, val file: File, val isRealDownload: Boolean = true) : DownloadStatus2()
}
