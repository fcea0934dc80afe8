/*
 * Downloads and extracts a batch of Cocos resource archives and exposes progress as state flows.
 * load first moves the shared task state to DOWNLOADING through tryStartDownloading, then
 * downloadFiles starts one download per distinct URL. Each finished download is unzipped on the
 * file manager's executor, and a shared counter counts down the successful unzips. When the
 * counter reaches zero with no error recorded, the totals go into result, the state becomes
 * COMPLETED, and a stopwatch starts that setLoading later reports. A download or unzip failure
 * sets ERROR, and an unzip failure also asks the download manager to cancel every URL in the
 * batch.
 */
package app.cocos

import android.net.Uri
import app.download.CcDownloadTraceReporter
import app.download2.DownloadManager
import app.log2.AppLog
import app.model.DownloadResult
import app.util.file.FileUtils
import com.vallenix.horizon.base.extensions.getAppLog
import com.vallenix.horizon.base.extensions.getCLogger
import com.vallenix.horizon.live.classroom.module.core.ElapsedTimer
import com.vallenix.horizon.cocoscreator.manager.DownloadAllTaskState
import com.vallenix.horizon.hdownload.data.DownloadUrlTask
import com.tencent.smtt.sdk.WebViewClient
import com.bramenia.android.vgo.webapp.DefaultWebViewClient
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CocosPreDownloadManager(val hostManager: CocosLocalResHostManager) {

    /**
     * Read and written by callers, download callbacks and unzip callbacks on the executor thread;
     * a batch starts only by moving this to DOWNLOADING.
     */
    private val taskState = MutableStateFlow(DownloadAllTaskState.IDLE)

    val taskStateFlow = taskState.asStateFlow()

    private val loading = MutableStateFlow(false)
    val loadingFlow = loading.asStateFlow()

    /**
     * Set when a batch completes, including an empty batch. Starting a new batch or failing one
     * leaves the previous value in place.
     */
    var result: DownloadResult? = null
    /**
     * Starts when a batch completes and stays null until then; setLoading logs nothing while it is
     * null.
     */
    private var stopwatch: ElapsedTimer? = null

    fun createWebViewClient(defaultWebViewClient: DefaultWebViewClient): WebViewClient {
        return hostManager.createWebViewClient(defaultWebViewClient)
    }

    private fun downloadFiles(urls: List<String>) {
        // Duplicates are dropped so each URL is counted once. With an empty list no task runs,
        // so the state moves straight to COMPLETED with an empty result.
        val uniqueUrls = urls.distinct().toList()
        if (uniqueUrls.isEmpty()) {
            result = DownloadResult(
                totalSize = 0L,
                partialSize = 0L,
                itemSize = 0,
                partialSuccessCount = 0
            )
            taskState.value = DownloadAllTaskState.COMPLETED
            return
        }
        // Counts unzips that have not yet succeeded. Three URLs start it at 3, and the batch
        // completes on the success that brings it to 0. Only successful unzips decrement it.
        val countDownLatch = AtomicInteger(uniqueUrls.size)
        // These totals are plain locals captured by the callbacks, and the callbacks change them
        // only inside blocks synchronized on this manager.
        var totalSize = 0L
        var totalPartialSize = 0L
        var partialSuccessCount = 0
        getAppLog().i(
            "DownloadUrlTask,downloadFilesFromUrl,size:${countDownLatch.get()}"
        )
        val elapsedTimer = ElapsedTimer().apply { start() }
        // A single reporter instance is shared by every task in the batch.
        val downloadTraceReporter = object : CcDownloadTraceReporter() {
            override fun onError(url: String, error: Exception) {
                super.onError(url, error)
                AppLog.info(
                    "CocosCreatorDownload",
                    "DownloadUrlTask,onError,url:${url},error:${error.message}"
                )
                // Retries until a compare succeeds, so ERROR is set whatever the previous state
                // was.
                while (true) {
                    val current = taskState.value
                    if (taskState.compareAndSet(
                            current,
                            DownloadAllTaskState.ERROR
                        )
                    ) break
                }
            }

            override fun onStart(url: String) {
                super.onStart(url)
            }

            override fun onComplete(url: String, filePath: String, isNewDownload: Boolean) {
                super.onComplete(url, filePath, isNewDownload)
                getAppLog().i(
                    "DownloadUrlTask,onComplete,url:${url},filePath:${filePath},state:${taskState.value.name}"
                )
                // Once ERROR is set, later downloads are not unzipped, so the counter stays above
                // zero.
                val isError = synchronized(this@CocosPreDownloadManager) {
                    taskState.value == DownloadAllTaskState.ERROR
                }

                if (isError) {
                    return
                }
                // The archive is extracted into a folder inside the unzip folder, named after the
                // downloaded file without its extension.
                val unzipFilePath =
                    hostManager.getUnzipDir().absolutePath + "/" + FileUtils.getFileNameWithoutExtByUrl(
                        filePath
                    )
                hostManager.unzipAsync(
                    url,
                    filePath,
                    unzipFilePath
                ) { isSuccess, exception ->
                    if (isSuccess) {
                        // Runs on the executor thread. The lock keeps the counter, the totals and
                        // the completion check consistent across callbacks.
                        synchronized(this@CocosPreDownloadManager) {
                            val count = countDownLatch.decrementAndGet()

                            val file = File(filePath)
                            // The size is read from the downloaded file path and is 0 when the
                            // read fails.
                            val size = runCatching { file.length() }.getOrNull() ?: 0L
                            totalSize += size
                            // totalSize counts every unzipped file. The partial figures count only
                            // files downloaded this time, not those already on disk.
                            if (isNewDownload) {
                                totalPartialSize += size
                                partialSuccessCount++
                            }

                            getAppLog().i(
                                "DownloadUrlTask,unzipFileAsync success,count:${count}"
                            )
                            // An ERROR set by another URL blocks completion even when this was the
                            // last pending unzip.
                            if (taskState.value != DownloadAllTaskState.ERROR && count == 0) {
                                val itemSize = uniqueUrls.size
                                result = DownloadResult(
                                    totalSize = totalSize,
                                    partialSize = totalPartialSize,
                                    itemSize = itemSize,
                                    partialSuccessCount = partialSuccessCount
                                )

                                // 标记下载完成
                                while (true) {
                                    val current = taskState.value
                                    if (taskState.compareAndSet(
                                            current,
                                            DownloadAllTaskState.COMPLETED
                                        )
                                    ) break
                                }
                                // Logs the time from the start of downloadFiles until completion,
                                // together with the number of distinct URLs.
                                getCLogger().log(
                                    mapOf(
                                        "cost_time" to elapsedTimer.elapsedMillis
                                            .toString(),
                                        "count" to itemSize.toString()
                                    ),
                                    "cocos_creator/download"
                                )
                                // Starts the clock that setLoading reports against; the next
                                // completed batch replaces it.
                                stopwatch = ElapsedTimer().apply { start() }
                            }
                        }
                    } else {
                        AppLog.info(
                            "CocosCreatorDownload",
                            "DownloadUrlTask,unzipFileAsync failed,url:${url}, exception: $exception"
                        )
                        while (true) {
                            val current = taskState.value
                            if (taskState.compareAndSet(
                                    current,
                                    DownloadAllTaskState.ERROR
                                )
                            ) break
                        }
                        // Asks the download manager to cancel each URL in the batch.
                        uniqueUrls.forEach { DownloadManager.getInstance().cancelTask(it) }
                    }
                }
            }
        }

        // Each archive is saved in the zip folder under the file name, with extension, derived
        // from its URL.
        val tasks = uniqueUrls.map {
            val zipFileName =
                hostManager.getZipDir().absolutePath + "/" + FileUtils.getFileNameWithExtByUrl(it)
            DownloadUrlTask(it, zipFileName, downloadTraceReporter)
        }
        for (task in tasks) {
            // 先下载，再解压缩，再提供能力
            DownloadManager.getInstance()
                .download(task.url, task.destinationPath, task.listener)
        }
    }

    /**
     * Finds the index page of an extracted archive. It looks for a subfolder of the unzip folder
     * whose name comes from the same helper that names the unzip folder, and for
     * web-mobile/index.html inside it. Returns that page's file URI string, or null when the
     * folder listing, the folder or the page is missing.
     */
    fun findIndexUrl(commonResUrl: String): String? {
        val fileName = FileUtils.getFileNameWithoutExtByUrl(commonResUrl)
        return hostManager.getUnzipDir()
            .listFiles()
            ?.find { it.isDirectory && it.name == fileName }
            ?.let { File(it, "web-mobile/index.html") }
            ?.takeIf { it.exists() }
            ?.run { Uri.fromFile(this).toString() }
    }

    /**
     * Succeeds from IDLE, ERROR or COMPLETED and fails from DOWNLOADING or any other value, so
     * only one batch runs at a time. Each compare is atomic, so two concurrent callers cannot both
     * start a batch.
     */
    fun tryStartDownloading(): Boolean {
        return taskState.compareAndSet(
            DownloadAllTaskState.IDLE,
            DownloadAllTaskState.DOWNLOADING
        ) || taskState.compareAndSet(
            DownloadAllTaskState.ERROR,
            DownloadAllTaskState.DOWNLOADING
        ) || taskState.compareAndSet(
            DownloadAllTaskState.COMPLETED,
            DownloadAllTaskState.DOWNLOADING
        )
    }

    /**
     * Ignores the list while a batch is running; otherwise it starts a new batch on the calling
     * thread.
     */
    fun load(urlList: List<String>) {
        val started = tryStartDownloading()
        getAppLog().i(
            "CocosPreDownloadManager->load,${taskState.value.name},isUpdate:${started}"
        )
        if (!started) {
            return
        }
        downloadFiles(urlList)
    }

    /**
     * Sets the loading flag. Once a batch has completed, it also logs the time since that
     * completion. It logs again on every call while the stopwatch is set, whatever the flag value.
     */
    fun setLoading(isLoading: Boolean) {
        while (true) {
            val current = loading.value
            if (loading.compareAndSet(current, isLoading)) {
                break
            }
        }

        stopwatch?.let {
            getCLogger().log(
                mapOf(
                    "cost_time" to it.elapsedMillis
                        .toString()
                ),
                "cocos_creator/load"
            )
        }

    }

    companion object

}
