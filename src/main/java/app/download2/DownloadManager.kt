/*
 * Keeps one download task and one listener per URL in concurrent maps, behind a lazily created
 * singleton. download() reports completion at once for a non-empty existing file; otherwise it
 * starts, resumes or recreates the URL's task based on its status. Tasks forward events to
 * whichever listener is registered for the URL when the event fires, so a listener passed to a
 * later download() call takes over. setOkHttpClient must be called before any call that creates a
 * task.
 */
package app.download2

import com.vallenix.horizon.hdownload.DownloadStatus
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class DownloadManager {

    private val tasks = ConcurrentHashMap<String, DownloadTask>()
    /**
     * Listeners outlive their tasks: only cancelTask and cancelAll remove them.
     */
    private val listeners = ConcurrentHashMap<String, DownloadListener>()
    private var okHttpClient: OkHttpClient? = null

    // 取消指定URL的下载任务
    fun cancelTask(url: String): Boolean {
        val task = tasks[url]
        return if (task != null) {
            task.cancel() // 调用下载任务的 cancel() 方法
            tasks.remove(url) // 从任务列表中移除该任务
            listeners.remove(url) // 移除对应的监听器
            true
        } else {
            false
        }
    }

    // 取消所有下载任务
    fun cancelAll() {
        // A snapshot, so cancelTask can remove entries while the loop runs over a fixed set of
        // URLs.
        val keys = tasks.keys.toList() // 获取所有的下载任务 URL
        for (url in keys) {
            cancelTask(url) // 取消每个下载任务
        }
        // The clears also drop listeners registered for URLs that had no task, such as those
        // answered straight from an existing file.
        tasks.clear()  // 清空所有任务
        listeners.clear() // 清空所有监听器
    }

    // 创建新的下载任务并启动
    private fun startDownload(url: String, destinationPath: String) {
        // The client is captured into the task below, so it must already be set; with none set
        // this throws a NullPointerException.
        val destinationFile = File(destinationPath)
        // Replaces any earlier task for this URL once stored below, which is how the ERROR,
        // CANCELED and COMPLETED (its file since removed) branches restart.
        val task = DownloadTask(
            url = url,
            destinationFile = destinationFile,
            okHttpClient = okHttpClient!!,
            listener = object : DownloadListener {
                // 响应下载进度
                override fun onProgress(
                    url: String,
                    downloadedBytes: Long,
                    totalBytes: Long,
                    progress: Int,
                ) {
                    notifyProgress(
                        url,
                        downloadedBytes,
                        totalBytes,
                        progress
                    )
                }

                // 响应下载完成
                override fun onComplete(url: String, filePath: String, isNewDownload: Boolean) {
                    notifySuccess(url, filePath, isNewDownload)
                }

                // 响应下载错误
                override fun onError(url: String, error: Exception) {
                    notifyError(url, error)

                }

                // 响应下载开始
                override fun onStart(url: String) {
                    notifyStart(url)
                }

                // 响应下载取消
                override fun onCancel(url: String) {
                    notifyCancel(url)
                    // If canceled, also remove the task
                    tasks.remove(url)
                }
            }
        )
        // 使用提供的客户端启动下载任务
        tasks[url] = task
        // The task is stored before start(), so callbacks fired during start() already find it in
        // the map.
        task.start()
    }

    // 在download中处理状态
    fun download(url: String, destinationPath: String, listener: DownloadListener?): String {
        // 先添加或更新监听器
        listener?.let { listeners[url] = it }

        // A file with content counts as done: the listener, if any, gets onComplete with
        // isNewDownload false and no task is touched. An empty file is downloaded again.
        val file = File(destinationPath)
        if (file.exists() && file.length() > 0) {
            notifySuccess(url, destinationPath, false)
            return url
        }

        val task = tasks[url]
        if (task != null) {
            // 根据任务的当前状态来处理
            when (task.status) {
                // IDLE tasks start and PAUSED ones resume on the same instance; a DOWNLOADING task
                // keeps running and reports to the listener set above.
                DownloadStatus.IDLE -> task.start()
                DownloadStatus.PAUSED -> task.resume()
                DownloadStatus.DOWNLOADING -> {/* 状态不变，继续下载 */
                }
                // 处理其他状态，例如错误状态可能需要重新开始下载
                DownloadStatus.ERROR, DownloadStatus.CANCELED, DownloadStatus.COMPLETED -> {
                    // 重新开始下载：错误、取消，或已完成但文件已被删除
                    startDownload(url, destinationPath)
                }
            }
        } else {
            // 如果当前没有任何任务，开始新的下载
            startDownload(url, destinationPath)
        }
        return url
    }

    // 将各状态分发给对应的监听器
    private fun notifyStart(url: String) {
        // Lookups happen at event time, so nothing is reported once the listener for a URL is
        // removed.
        listeners[url]?.onStart(url)
    }

    private fun notifyProgress(url: String, downloadedBytes: Long, totalBytes: Long, progress: Int) {
        listeners[url]?.onProgress(url, downloadedBytes, totalBytes, progress)
    }

    private fun notifyError(url: String, error: Exception) {
        listeners[url]?.onError(url, error)
    }

    private fun notifySuccess(url: String, destinationPath: String, isNewDownload: Boolean) {
        listeners[url]?.onComplete(url, destinationPath, isNewDownload)
    }

    private fun notifyCancel(url: String) {
        listeners[url]?.onCancel(url)
    }

    companion object {
        private var instance: DownloadManager? = null

        /**
         * Synchronized so concurrent first calls create only one instance.
         */
        @Synchronized
        fun getInstance(): DownloadManager {
            if (null == instance) {
                setInstance(DownloadManager())
            }
            return instance!!
        }

        private fun setInstance(instance: DownloadManager?) {
            DownloadManager.instance = instance
        }
    }


    /**
     * Only tasks created after this call use the new client; existing tasks keep the one they were
     * built with.
     */
    fun setOkHttpClient(okHttpClient: OkHttpClient) {
        this.okHttpClient = okHttpClient
    }

}
