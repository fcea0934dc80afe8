/*
 * A process-wide map from system download id to task. A second addTask with the same id replaces
 * the first, and findTask gives null for an id never added.
 */
package download

import java.util.concurrent.ConcurrentHashMap

/**
 * The downloads handed to the system DownloadManager, by the id that its enqueue returned, so that
 * DownloadCompleteReceiver can find the task of a completed download and tell its listener.
 */
object DownloadTaskManager {
    private val tasks = ConcurrentHashMap<Long, Task>()

    fun addTask(downloadId: Long, task: Task) {
        tasks[downloadId] = task
    }

    fun findTask(downloadId: Long): Task? = tasks[downloadId]

    interface Task {
        fun listener(): Listener
    }

    interface Listener {
        fun onComplete(task: Task)
    }
}
