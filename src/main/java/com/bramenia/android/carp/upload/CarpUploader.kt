/*
 * Sends a byte payload to a fixed service URL as a gzip-compressed POST and maps the HTTP outcome
 * to an Uploader result. upload limits how many uploads run at once with a semaphore.
 * uploadOnLimitRate then compresses the data, wraps it in a ThrottleRequestBody using
 * bytesPerSecond and a 1000 ms period, and enqueues it on the shared OkHttp client, suspending
 * until the callback resumes it.
 */
package com.bramenia.android.carp.upload

import com.bramenia.android.carp.getConfig
import com.bramenia.android.carp.dispatcher.Uploader
import com.bramenia.android.carp.utils.OkHttpClientFactory
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.Semaphore
import java.util.zip.GZIPOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

/**
 * Uploader to carp server.
 */
class CarpUploader(
    private val serviceUrl: String,
    private val bytesPerSecond: Long = getConfig().uploadBytesPerSecond(),
    concurrency: Int = getConfig().maxConcurrentUploads()
) : Uploader {
    private val uploadSemaphore = Semaphore(concurrency)

    override suspend fun upload(data: ByteArray): Uploader.Result {
        return withContext(Dispatchers.IO) {
            // tryAcquire does not wait: when every permit is taken the upload returns FAIL at once
            // instead of queuing, and with concurrency 0 every upload fails.
            if (!uploadSemaphore.tryAcquire()) {
                return@withContext Uploader.Result.FAIL
            }

            try {
                uploadOnLimitRate(data)
            } finally {
                // Reached only after a permit was acquired, and runs whether the upload returns or
                // throws, so permits are never lost.
                uploadSemaphore.release()
            }
        }
    }

    private suspend fun compressData(data: ByteArray): ByteArray = withContext(Dispatchers.IO) {
        // Closing the gzip stream in use writes its trailer, so toByteArray runs only on complete
        // gzip output.
        ByteArrayOutputStream().also { output ->
            GZIPOutputStream(output).use { out ->
                out.write(data)
                out.flush()
            }
        }.toByteArray()
    }

    private fun resultForCode(code: Int): Uploader.Result {
        // Only 200 counts as SUCCESS and only 400 as ERROR; any other code, such as 201 or 503,
        // gives FAIL.
        return when (code) {
            200 -> Uploader.Result.SUCCESS
            400 -> Uploader.Result.ERROR
            else -> Uploader.Result.FAIL
        }
    }

    private suspend fun uploadOnLimitRate(data: ByteArray): Uploader.Result {
        return try {
            val request = Request.Builder()
                .url(serviceUrl)
                .header("Content-Encoding", "gzip")
                .header("User-Agent", "Carp/2.0.0")
                .post(ThrottleRequestBody(compressData(data), bytesPerSecond, 1000L))
                .build()

            suspendCancellableCoroutine { continuation ->
                val call = OkHttpClientFactory.client
                        .newCall(request)
                continuation.invokeOnCancellation { call.cancel() }
                call.enqueue(ResponseCallback(continuation))
            }
        } catch (e: IOException) {
            Uploader.Result.FAIL
        }
    }

    private inner class ResponseCallback(private val continuation: CancellableContinuation<Uploader.Result>) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            continuation.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {

            // use closes the response once its code has been mapped.
            response.use { continuation.resume(resultForCode(it.code)) }
        }
    }

}
