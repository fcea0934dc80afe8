/*
 * Carries one download's request data and decides its outcome. DownloadManager fills downloadId at
 * enqueue; when the completion path calls onComplete, the task queries the system by that id and
 * reports to its callback.
 */
package download

import android.app.DownloadManager as SystemDownloadManager
import com.vallenix.horizon.base.extensions.getApplication
import java.io.File

/**
 * One file for the system DownloadManager: its url, where it is saved, the notification's title
 * and description, and the callback told how it ended. When DownloadCompleteReceiver hands the
 * completed download back, the system's status decides between onCompleted and onFailed.
 */
class DownloadTask(
    val url: String,
    val file: File,
    val title: String,
    val description: String,
    val callback: DownloadCallback
) : DownloadTaskManager.Task, DownloadTaskManager.Listener {

    /**
     * -1 until DownloadManager.enqueue stores the system's id.
     */
    var downloadId: Long = -1L

    override fun listener(): DownloadTaskManager.Listener = this

    override fun onComplete(task: DownloadTaskManager.Task) {
        val manager = getApplication().getSystemService(SystemDownloadManager::class.java)
        // A null cursor leaves status null and an empty cursor gives STATUS_FAILED, so both end in
        // onFailed; only STATUS_SUCCESSFUL reaches onCompleted.
        val status = manager.query(SystemDownloadManager.Query().setFilterById(downloadId))?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getInt(cursor.getColumnIndexOrThrow(SystemDownloadManager.COLUMN_STATUS))
            } else {
                SystemDownloadManager.STATUS_FAILED
            }
        }
        if (status == SystemDownloadManager.STATUS_SUCCESSFUL) {
            callback.onCompleted(this)
        } else {
            callback.onFailed(this)
        }
    }
}
