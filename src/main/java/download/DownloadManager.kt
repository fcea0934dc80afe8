/*
 * Hands one task to the system download service and records it under the id the service assigns.
 * The returned id is the same one stored on the task, so callers and the completion path share one
 * key.
 */
package download

import android.app.DownloadManager as SystemDownloadManager
import android.net.Uri
import com.vallenix.horizon.base.extensions.getApplication

/**
 * Hands a DownloadTask to the system DownloadManager and keeps it in DownloadTaskManager under the
 * id the system returns, so that DownloadCompleteReceiver can find it when the download ends.
 */
object DownloadManager {

    fun enqueue(task: DownloadTask): Long {
        val manager = getApplication().getSystemService(SystemDownloadManager::class.java)
        val request = SystemDownloadManager.Request(Uri.parse(task.url))
            .setTitle(task.title)
            .setDescription(task.description)
            .setDestinationUri(Uri.fromFile(task.file))
            .setNotificationVisibility(SystemDownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // Set before addTask, because the task later queries the system by this id when its
        // download ends.
        task.downloadId = manager.enqueue(request)
        DownloadTaskManager.addTask(task.downloadId, task)
        return task.downloadId
    }
}
