/*
 * Uploads a log payload over HTTP. upload limits how many uploads run at once, and
 * uploadOnLimitRate gzips the bytes and posts them through a throttled body. ResponseCallback
 * hands OkHttp's asynchronous reply back to the suspended coroutine. The semaphore is the only
 * state shared across calls, and I/O failures end as FAIL.
 */
package com.bramenia.android.common.log.upload

import com.bramenia.android.common.log.LoggerHolder
import com.bramenia.android.common.log.DefaultConfig
import com.bramenia.android.common.log.dispatch.Uploader
import com.bramenia.android.common.log.utils.OkHttpClientFactory
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.Semaphore
import java.util.zip.GZIPOutputStream

class CommonLogUploader(
    val serviceUrl: String,
    val rateLimit: Long = DefaultConfig.uploadMaxSizePerSecond,
    concurrency: Int = DefaultConfig.uploadMaxParallelRequestNum
) : Uploader {

    private val semaphore: Semaphore = Semaphore(concurrency)

    override suspend fun upload(data: ByteArray): Uploader.Result = withContext(Dispatchers.IO) {
        // tryAcquire does not wait: with concurrency 2, a third upload started while two are
        // running gets FAIL at once instead of queuing.
        if (!semaphore.tryAcquire()) {
            return@withContext Uploader.Result.FAIL
        }
        try {
            uploadOnLimitRate(data)
        } finally {
            semaphore.release()
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private fun compress(bs: ByteArray): ByteArray {
        val stream = ByteArrayOutputStream()
        // use closes the gzip stream, which writes the gzip trailer, and the bytes are read only
        // after that, so the output is complete.
        GZIPOutputStream(stream).use {
            it.write(bs)
            it.flush()
        }
        return stream.toByteArray()
    }

    /**
     * Only 200 counts as SUCCESS and only 400 as ERROR; any other code, such as 201 or 503, gives
     * FAIL.
     */
    private fun toResult(code: Int): Uploader.Result = when (code) {
        200 -> Uploader.Result.SUCCESS
        400 -> Uploader.Result.ERROR
        else -> Uploader.Result.FAIL
    }

    private suspend fun uploadOnLimitRate(data: ByteArray): Uploader.Result = try {
        val compressed = compress(data)
        // Report payloads whose compressed size exceeds the rate limit
        if (compressed.size.toLong() > rateLimit) {
            LoggerHolder.logger?.onProgress(compressed.size.toLong())
        }
        val request = Request.Builder()
            .url(serviceUrl)
            .header("Content-Encoding", "gzip")
            .header("User-Agent", "Clog/3.0.2")
            .post(ThrottleRequestBody(compressed, rateLimit, 1000L))
            .build()
        suspendCancellableCoroutine { continuation ->
            val call = OkHttpClientFactory.getClient().newCall(request)
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(ResponseCallback(continuation, this@CommonLogUploader))
        }
    } catch (ignored: IOException) {
        Uploader.Result.FAIL
    }

    class ResponseCallback(
        private val continuation: CancellableContinuation<Uploader.Result>,
        private val uploader: CommonLogUploader
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            continuation.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            // use closes the response once its code has been read.
            response.use { continuation.resume(uploader.toResult(it.code)) }
        }
    }
}
