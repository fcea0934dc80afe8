/*
 * Downloads one url to a file on an IO coroutine and reports each stage as a DownloadResult to one
 * callback on the main thread. Callers call configure with a directory, url and callback, then
 * start, which names the file after the url's last path segment. The expected MD5 comes from the
 * url itself. An existing file that matches it is reported as done without a request. Otherwise
 * the body is streamed to disk with progress and checked against the MD5, and any failure deletes
 * the file and reports an error.
 */
package com.vallenix.android.aries.dp.common.bussiness.cocos.download

import android.net.Uri
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.android.aries.dp.service.download.Md5CheckHelper
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class SingleDownloadManager(private val coroutineScope: CoroutineScope) {

    /**
     * One client per manager, resolving hosts through HttpDnsResolver; the call timeout caps the
     * whole request, including reading the body, at 90 seconds.
     */
    private val client = OkHttpClient().newBuilder()
        .dns(HttpDnsResolver())
        .connectTimeout(30, TimeUnit.SECONDS)
        .callTimeout(90, TimeUnit.SECONDS)
        .readTimeout(90, TimeUnit.SECONDS)
        .writeTimeout(90, TimeUnit.SECONDS)
        .build()

    private fun logMessage(message: String) {
        val logger = DPServiceProvider.newInstance<CLogger>()
        val messageLogger = DPServiceProvider.newInstance<CLogger>()
        messageLogger.extra("log.message", "TAG: $message")
        messageLogger.log()
        logger.log()
    }

    /**
     * Every report switches to the main dispatcher, so the callback runs on the main thread and
     * the IO work waits until it returns. The listener field is read at report time, so a later
     * configure changes where pending reports go.
     */
    private suspend fun withMainScope(url: String, status: DownloadResult) =
        withContext(Dispatchers.Main) {
            //下载Loading-进度 日志刷屏 这种情况可以跳过
            if (status !is DownloadResult.DownloadProgress) {
                logMessage("onStateChange,url:$url, status:$status")
            }
            (listener)?.onDownloadComplete(url, status)
        }

    @Suppress("BlockingMethodInNonBlockingContext")
    fun download(url: String, file: File) {
        coroutineScope.launch(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            var response: Response? = null
            try {
                // Progress 0 is sent before any check, so the caller sees the task begin even when
                // the file is already cached.
                withMainScope(url, DownloadResult.DownloadProgress(0f))

                // The expected MD5 is the text after the last underscore, up to the first dot
                // after it: a name ending in pack_abc123.zip gives abc123.
                val md5 = url.split("_").last().split(".").first()
                logMessage("1 download, file:$file, url:$url")
                // A file on disk that matches ends the task with progress 1 and DownloadDone
                // marked as already downloaded, with zero duration. A mismatch is reported and the
                // file is removed before downloading again.
                if (file.exists()) {
                    logMessage("2 download, md5:${Md5CheckHelper.checkMd5(file, md5)}， file = ${file.absolutePath}")
                    if (Md5CheckHelper.checkMd5(file, md5)) {
                        withMainScope(
                            url,
                            DownloadResult.DownloadMd5Check(Md5CheckHelper.computeMd5(file), md5, success = true)
                        )
                        withMainScope(url, DownloadResult.DownloadProgress(1f))
                        withMainScope(url, DownloadResult.DownloadDone(0, file, true))
                        return@launch
                    } else {
                        withMainScope(
                            url,
                            DownloadResult.DownloadMd5Check(Md5CheckHelper.computeMd5(file), md5, success = false)
                        )
                        file.deleteRecursively()
                    }
                }

                // Stops here if the scope was cancelled during the cache check, before any
                // connection is opened.
                ensureActive()
                val request = Request.Builder()
                    .url(url)
                    .get()
                    .build()

                // execute blocks the IO thread; a non-success status becomes an IOException so it
                // reaches the shared error handler.
                response = client.newCall(request).execute()
                if (!response.isSuccessful) throw IOException("$response")
                val body = response.body!!

                withMainScope(url, DownloadResult.DownloadStart(body.contentLength()))

                // This is the divisor for progress: 512 of 2048 bytes reports 0.25. OkHttp gives
                // -1 when the length is unknown.
                val totalLength = body.contentLength().toFloat()
                logMessage("a download 文件大小 totalLength $totalLength, ")

                // Any leftover file is removed and missing parent directories are created, so
                // writing starts from an empty new file.
                if (file.exists()) {
                    file.deleteRecursively()
                }
                val fileParent = file.parentFile
                logMessage("b download fileParent path = ${fileParent.parentFile}")
                if (!fileParent.exists()) {
                    fileParent.mkdirs()
                }
                file.createNewFile()
                logMessage("c download 创建文件")

                try {
                    ensureActive()
                    FileOutputStream(file).use { output ->
                        body.byteStream().use { input ->
                            kotlinx.coroutines.coroutineScope {
                                var bytesCopied: Long = 0
                                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                                var bytes = input.read(buffer)
                                while (bytes >= 0) {
                                    ensureActive()
                                    output.write(buffer, 0, bytes)
                                    bytesCopied += bytes
                                    bytes = input.read(buffer)
                                    // Progress is sent after every buffer. Each report waits for
                                    // the main thread, so the loop runs at the pace of the
                                    // callback.
                                    withMainScope(url, DownloadResult.DownloadProgress(bytesCopied / totalLength))
                                }
                                bytesCopied
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    // 取消时删除未下载完的文件
                    file.delete()
                    // The rethrown exception is caught again by the outer Throwable handler below.
                    throw e
                }

                // The finished file is checked again. A mismatch is reported and then thrown, so
                // the outer handler also deletes the file and sends DownloadError.
                if (!Md5CheckHelper.checkMd5(file, md5)) {
                    withMainScope(
                        url,
                        DownloadResult.DownloadMd5Check(Md5CheckHelper.computeMd5(file), md5, success = false)
                    )
                    throw IOException("md5 mismatch, url:$url")
                }

                // Only a file that passed the MD5 check reaches DownloadDone, with elapsed
                // milliseconds clamped to at least 0.
                withMainScope(
                    url,
                    DownloadResult.DownloadDone((max(0L, System.currentTimeMillis() - startTime)), file)
                )

                logMessage("下载完成 url = $url")
            } catch (e: Throwable) {
                // Every failure, including bad status and MD5 mismatch, closes any open response,
                // deletes the target file and reports DownloadError with the elapsed time.
                val costTime = max(0L, System.currentTimeMillis() - startTime)
                response?.close()
                file.deleteRecursively()
                logMessage("3 download, error:${e.message}")
                withMainScope(
                    url,
                    DownloadResult.DownloadError(costTime, e)
                )
            }
        }
    }

    /**
     * Calling start before configure throws here. startDownload catches that, but reports it only
     * if a listener was already set.
     */
    private lateinit var pathFile: String

    // 当前下载任务的监听器
    private var listener: DownloadCallback? = null

    // 当前下载的url
    private var url: String = ""

    /**
     * Stores the directory, url and callback used by the next start; these fields are shared by
     * the download already running.
     */
    fun configure(path: String, url: String, listener: DownloadCallback) {
        pathFile = path
        this.listener = listener
        this.url = url
    }

    fun start() {
        startDownload()
    }

    fun startDownload() {
        try {
            // A url with no path segment makes the File constructor throw. That error is reported
            // synchronously on the calling thread, not on the main dispatcher.
            val file = File(pathFile, Uri.parse(url).lastPathSegment)
            download(url, file)
        } catch (e: Throwable) {
            listener?.onDownloadComplete(url, DownloadResult.DownloadError(0, e))
        }
    }
}

/**
 * Copies the stream in chunks of bufferSize on the IO dispatcher. It checks for cancellation
 * before each write and passes the running total to progress after each read. For 10 bytes with
 * bufferSize 4, it writes 4, 4 and 2, reports 4, 8 and 10, and returns 10.
 */
suspend fun InputStream.copyTo(
    bufferSize: Int,
    out: OutputStream,
    progress: suspend (Long) -> Unit
): Long = withContext(Dispatchers.IO) {
    val buf = ByteArray(bufferSize)
    var len = this@copyTo.read(buf)
    var done = 0L
    while (len >= 0) {
        ensureActive()

        out.write(buf, 0, len)
        done += len
        len = this@copyTo.read(buf)
        progress(done)
    }

    done
}
