/*
 * resume hands the task to DownloadManager.enqueue and keeps no state of its own.
 */
package download

/**
 * Starts a download that waited for the user's consent (the mobile-network prompt).
 */
object DownloadController {

    fun resume(task: DownloadTask) {
        DownloadManager.enqueue(task)
    }
}
