/*
 * Downloads a resource through the shared DownloadManager, then checks the saved file against the
 * MD5 embedded in its name. A hash mismatch deletes the file. A mismatch or a download error
 * starts one re-download, and a second failure reports false with a null path.
 */
package com.vallenix.horizon.predownload

import app.download2.DownloadListener
import app.download2.DownloadManager
import app.util.file.FileUtils
import app.util.file.Md5Helper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClassroomCommonDownloader {
    fun cancelAllDownloads() {
        DownloadManager.getInstance().cancelAll()
    }

    /**
     * 用以下载文件的md5校验
     * 文件命名格式为 [，名字]_[MD5].[扩展名]
     */
    suspend fun checkDownloadFileMd5(file: File): Boolean {
        return withContext(Dispatchers.IO) {
            val split = file.name.split("_")
            // For "intro_ab12.mp4" the last underscore segment is "ab12.mp4", and its text before
            // the first dot, "ab12", must equal the computed hash.
            return@withContext split.last().split(".").first() == Md5Helper.getFileMd5(file)
        }
    }

    fun startDownload(
        resourceUrl: String,
        destinationDirectory: String,
        onDownloadStart: (() -> Unit)? = null,
        onDownloadFinish: ((String, Boolean, String?) -> Unit)? = null
    ) {
        // The name comes from the URL, so the URL's file name must carry the hash that
        // checkDownloadFileMd5 expects.
        val filePath = destinationDirectory + "/" + FileUtils.getFileNameWithExtByUrl(resourceUrl)
        val listener: DownloadListener = object : DownloadListener {
            // Both failure paths share this count, and retry passes this same listener again, so
            // only one retry is allowed in total.
            var retryCount = 0

            override fun onStart(url: String) {
                onDownloadStart?.invoke()
            }

            override fun onComplete(url: String, filePath: String, isNewDownload: Boolean) {
                // The hash check runs on the IO dispatcher, while the finish callback runs on the
                // main thread.
                MainScope().launch {
                    val file = File(filePath)
                    if (checkDownloadFileMd5(file)) {
                        onDownloadFinish?.invoke(url, true, filePath)
                    } else {
                        file.delete()
                        if (!retry()) {
                            onDownloadFinish?.invoke(url, false, null)
                        }
                    }
                }
            }

            override fun onError(url: String, e: Exception) {
                if (!retry()) {
                    onDownloadFinish?.invoke(url, false, null)
                }
            }

            // Retries the download once; returns false when no retry is left
            private fun retry(): Boolean {
                if (retryCount < 1) {
                    retryCount++
                    DownloadManager.getInstance().download(resourceUrl, filePath, this)
                    return true
                }
                return false
            }
        }
        DownloadManager.getInstance().download(resourceUrl, filePath, listener)
    }

    companion object
}
