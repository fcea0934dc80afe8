/*
 * Download lifecycle callbacks; implementers must supply onComplete and onError, while onStart,
 * onProgress and onCancel default to doing nothing.
 */
package app.download2

interface DownloadListener {
    fun onStart(url: String) {}
    fun onProgress(url: String, downloadedBytes: Long, totalBytes: Long, percent: Int) {}
    fun onComplete(url: String, path: String, isNewDownload: Boolean)
    fun onError(url: String, e: Exception)
    fun onCancel(url: String) {}
}
