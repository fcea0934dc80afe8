/*
 * Downloads a URL to a file and checks it against an MD5 taken from the URL's name, recording each
 * step as a DownloadStatus2 in the shared statuses map, keyed by URL. download first reuses an
 * existing file whose hash already matches. Otherwise it fetches with the shared OkHttp client,
 * streams the body to disk while emitting progress fractions, and then checks the hash again. Any
 * failure, a hash mismatch included, ends in one catch that deletes the file and records an Error
 * with the elapsed time. Every status update runs on Dispatchers.Main, so the map writes happen
 * there.
 */
package com.vallenix.android.aries.dp.service.download

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object DownloadManager {
    /**
     * Holds the latest status per URL; each new status for the same URL overwrites the entry, and
     * nothing here removes entries.
     */
    val statuses = ConcurrentHashMap<String, DownloadStatus2>()
    /**
     * callTimeout caps the whole call at 60 seconds, on top of the 30-second connect, read and
     * write limits.
     */
    private val httpClient = OkHttpClient()
        .newBuilder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .callTimeout(60, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    suspend fun download(url: String, file: File) {
        val startTime = System.currentTimeMillis()
        try {
            emitStatus(url, DownloadStatus2.Progress(0f))

            // 检查 url 的 md5 后缀
            val md5 = url.split("_").last().split(".").first()

            // The expected md5 is the text after the last underscore, up to its first dot, so a
            // URL ending in pkg_ab12.zip expects ab12; with no underscore, the whole URL up to its
            // first dot is used.
            log("1 download, file:$file, url:$url")
            // md5 校验处理本地已经下载的文件
            if (file.exists()) {
                log("2 download, md5:${Md5CheckHelper.checkMd5(file, md5)}")
                if (Md5CheckHelper.checkMd5(file, md5)) {
                    emitStatus(url, DownloadStatus2.Progress(1f))
                    // A duration of 0 and isRealDownload false mark a file that was already on
                    // disk; a mismatching file is deleted below and fetched again.
                    emitStatus(url, DownloadStatus2.Done(0, file, false))
                    return
                }
                file.deleteRecursively()
            }

            val req = Request.Builder().url(url).get().build()
            val call: Call = httpClient.newCall(req)

            // execute() is a blocking call, and use closes the response even when an exception is
            // thrown.
            call.execute().use {
                if (!it.isSuccessful)
                    throw IOException("$it")

                // bodyLength is a Float so that the progress division yields a fraction, such as
                // 4096 / 8192 giving 0.5.
                it.body!!.also { body ->
                    val bodyLength = body.contentLength().toFloat()
                    // 创建空文件
                    if (file.exists()) {
                        file.deleteRecursively()
                    }
                    val parent = file.parentFile
                    if (!parent.exists()) {
                        parent.mkdirs()
                    }
                    file.createNewFile()
                    file.outputStream().use { out ->
                        body.byteStream().run {
                            val data = ByteArray(8192)
                            var count = 0
                            var downloadLength = 0L
                            count = read(data)
                            while (count >= 0) {
                                downloadLength += count
                                out.write(data, 0, count)
                                count = read(data)
                                // A progress update follows every chunk of up to 8192 bytes, and
                                // each update suspends until the main thread has handled it.
                                emitStatus(url, DownloadStatus2.Progress(downloadLength / bodyLength))
                            }
                        }
                    }

                    // The hash is recomputed from disk after the output stream is closed, so a
                    // truncated or altered body ends in the catch below.
                    if (!Md5CheckHelper.checkMd5(file, md5)) {
                        throw IOException("md5 mismatch, file:$file, url:$url")
                    }

                    val costTime = maxOf(0L, System.currentTimeMillis() - startTime)
                    emitStatus(url, DownloadStatus2.Done(costTime, file, true))
                }
            }

        } catch (t: Throwable) {
            val costTime = maxOf(0L, System.currentTimeMillis() - startTime)
            // Removing the partial or bad file means the next call downloads from scratch instead
            // of reusing it.
            file.deleteRecursively()
            log("3 download, error:${t.message}")
            emitStatus(url, DownloadStatus2.Error(costTime, t))
        }
    }

    /**
     * Runs the map write and the listener call on the main dispatcher, and the downloading
     * coroutine waits until they finish.
     */
    private suspend fun emitStatus(url: String, status: DownloadStatus2) {
        withMainScope {
            statuses[url] = status
            if (status !is DownloadStatus2.Progress) {
                log("onStateChange,url:$url, status:$status")
            }
            listener?.onStateChange(url, status)
        }
    }

    private suspend fun <T> withMainScope(block: suspend CoroutineScope.() -> T) {
        withContext(Dispatchers.Main) {
            block()
        }
    }

    val listener: DownloadListener?
        get() = null

    private fun log(msg: String) {
        // the message is built but not written anywhere
        (Thread.currentThread().name + ":" + msg)
    }

}
