/*
 * Two terminal outcomes, each handed the task that the download belonged to.
 */
package download

/**
 * Told how a download handed to the system DownloadManager ended.
 */
interface DownloadCallback {
    fun onFailed(downloadTaskInfo: DownloadTask)

    fun onCompleted(downloadTaskInfo: DownloadTask)
}
