/*
 * Sends a FrogPacket's bytes to a collection server as a gzip-compressed protobuf POST through
 * OkHttp and maps the outcome to an Uploader Result. The upload method runs on the IO dispatcher
 * and claims a permit from a shared semaphore. It then builds the request through createRequest,
 * which picks the URL and compresses the bytes through compressData, and suspends until OkHttp's
 * asynchronous callback reports back. The client and both URLs are built lazily on first use and
 * shared by every upload of this instance.
 */
package com.bramenia.android.frog.upload

import android.net.Uri
import com.bramenia.android.frog.Frog
import com.bramenia.android.frog.FrogConfig
import com.bramenia.android.frog.FrogUrl
import com.bramenia.android.frog.model.FrogPacket
import com.bramenia.android.frog.upload.Uploader.Result
import com.bramenia.android.frog.utils.FrogDebugLogger
import time.Clock
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URL
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

internal class UploaderImpl(
    serviceUrl: String,
    private val compatible: Boolean,
    private val appId: String,
    private val appToken: String,
    private val clock: Clock,
    private val compactFormat: Boolean,
    private val config: FrogConfig,
) : Uploader {

    companion object

    /**
     * Timeouts are read from config as milliseconds; the client is built once, on the first
     * request.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(config.uploadConnectTimeout.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(config.uploadReadTimeout.toLong(), TimeUnit.MILLISECONDS)
            .build()
    }

    /**
     * Caps concurrent uploads at config.uploadParallelCount permits, shared by all callers of
     * upload.
     */
    private val uploadSemaphore = Semaphore(config.uploadParallelCount)

    /**
     * When compatible is true, a "compatible=true" query parameter is appended, so a serviceUrl
     * without a query ends with "?compatible=true".
     */
    private val requestUrl: URL by lazy {
        val builder = Uri.parse(serviceUrl).buildUpon()
        if (compatible) {
            builder.appendQueryParameter("compatible", "true")
        }
        URL(builder.build().toString())
    }

    private val fastTestRequestUrl: URL by lazy {
        val builder = Uri.parse(FrogUrl.getTestUrl()).buildUpon()
        if (compatible) {
            builder.appendQueryParameter("compatible", "true")
        }
        URL(builder.build().toString())
    }

    /**
     * A packet whose data is null returns FAIL before any permit is taken, so the finally block
     * never releases a permit it did not acquire.
     */
    override suspend fun upload(packet: FrogPacket): Result = withContext(Dispatchers.IO) {
        val data = packet.data ?: return@withContext Result.FAIL
        // tryAcquire does not wait, so an upload beyond the limit returns FAIL at once instead of
        // queueing.
        if (!uploadSemaphore.tryAcquire()) {
            FrogDebugLogger.warning("Upload failed! Reach to parallel request limit.") { appendPacket(packet) }
            return@withContext Result.FAIL
        }
        try {
            try {
                val request = createRequest(data)
                val call = client.newCall(request)
                // Cancelling the coroutine cancels the OkHttp call; the CancellationException is
                // not caught here, but the finally block still releases the permit.
                suspendCancellableCoroutine<Result> { cont ->
                    cont.invokeOnCancellation { call.cancel() }
                    call.enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            // The IOException is rethrown from suspendCancellableCoroutine and
                            // caught below, so network failures become FAIL.
                            cont.resumeWithException(e)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // Only the status code is used, so the response is closed before
                            // anything else to free the connection; the code stays readable after
                            // close.
                            response.close()
                            FrogDebugLogger.info("Upload result: ${response.code}") { appendPacket(packet) }
                            cont.resume(resultFromStatus(response.code))
                        }
                    })
                }
            } catch (ex: IOException) {
                FrogDebugLogger.error("Upload request failed!") {
                    appendError(ex)
                    appendPacket(packet)
                }
                Result.FAIL
            }
        } finally {
            uploadSemaphore.release()
        }
    }

    private suspend fun compressData(data: ByteArray): ByteArray = withContext(Dispatchers.IO) {
        val outputStream = ByteArrayOutputStream()
        val gzipStream = GZIPOutputStream(outputStream)
        // use closes the gzip stream, which writes the gzip trailer; reading outputStream before
        // the close would give incomplete data.
        gzipStream.use { stream ->
            stream.write(data)
            stream.flush()
        }
        outputStream.toByteArray()
    }

    private suspend fun createRequest(data: ByteArray): Request {
        // The test URL is chosen only when compactFormat is false and Frog.isDebugMode is true;
        // every other case uses the service URL.
        val requestUrl = if (compactFormat || !Frog.isDebugMode) requestUrl else fastTestRequestUrl
        val compressedData = compressData(data)
        // With compactFormat the media type is the bare protobuf type; otherwise descriptor and
        // messageType parameters are appended to it.
        return Request.Builder().url(requestUrl)
            .addHeader("Content-Encoding", "gzip")
            .addHeader("User-Agent", "Frog")
            .addHeader("X-App-Id", appId)
            .addHeader("Authorization", "Bearer $appToken")
            // 当前时戳
            .addHeader("X-App-Send-Time", "${clock.now()}")
            .post(
                RequestBody.create(
                    ("application/x-google-protobuf" +
                            if (compactFormat) ""
                            else ";desc=\"https://proto.example/frog/frog_v3.desc\";messageType=\"com.velvovan.frog.v3.protobuf.BatchFrog\";delimited=false"
                    ).toMediaTypeOrNull(), compressedData
                )
            ).build()
    }

    /**
     * 200 maps to SUCCESS, 400 and 401 map to ERROR, and any other code, such as 204 or 500, maps
     * to FAIL.
     */
    private fun resultFromStatus(code: Int): Result {
        return when (code) {
            200 -> Result.SUCCESS
            400, 401 -> Result.ERROR
            else -> Result.FAIL
        }
    }
}
