/*
 * Sends a batch of events as one HTTP POST through a single shared OkHttp client and reports the
 * outcome asynchronously. upload asks the RequestFactory for the URL, body and headers, adds a
 * User-Agent and enqueues the call. ResponseCallback turns either the response or the I/O failure
 * into one UploadCallback invocation tagged with the upload id.
 */
package com.cytavel.octopus.android.internal

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import upload.UploadCallback

class OkHttpDataUploader(private val context: EventContext, private val requestFactory: RequestFactory) :
    DataUploader {

    /**
     * Computed once, on first use: a non-blank system "http.agent" value wins, otherwise one is
     * built from the SDK version and device info.
     */
    private val userAgent by lazy {
        val fromSystem = System.getProperty("http.agent")
        if (fromSystem.isBlank()) {
            "Octopus/${context.sdkVersion} (Linux; U; Android ${context.deviceInfo.osVersion}; ${context.deviceInfo.deviceModel} Build/${context.deviceInfo.buildId})"
        } else {
            fromSystem
        }
    }

    private val client: OkHttpClient = buildClient()
    private var activeCall: Call? = null

    override fun upload(
        batch: List<EventData>,
        uploadId: Long,
        callback: UploadCallback
    ) {
        activeCall?.cancel()
        activeCall = null

        val uploadRequest = requestFactory.createUploadRequest(context, batch)

        val requestBuilder = Request.Builder()
            .url(uploadRequest.url)
            .post(uploadRequest.body.toRequestBody())
        for ((name, value) in uploadRequest.headers) {
            requestBuilder.addHeader(name, value)
        }
        // addHeader appends rather than replaces, so a User-Agent among the factory headers would
        // be sent alongside this one.
        requestBuilder.addHeader("User-Agent", userAgent)

        // enqueue returns at once, and the callback later runs on an OkHttp dispatcher thread, not
        // on the caller's thread.
        client.newCall(requestBuilder.build()).enqueue(ResponseCallback(callback, uploadId))
    }

    private fun buildClient(): OkHttpClient {
        // Both the whole call and each write are capped at 45 seconds, and HTTP/2 is offered first
        // with HTTP/1.1 as the fallback.
        return OkHttpClient.Builder()
            .callTimeout(CALL_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            .writeTimeout(CALL_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
            .build()
    }

    private class ResponseCallback(
        private val callback: UploadCallback,
        private val uploadId: Long
    ) : Callback {

        override fun onResponse(call: Call, response: Response) {
            // use closes the response after the callback, and only the status code is reported,
            // with a null error.
            response.use { callback.invoke(uploadId, it.code, null) }
        }

        override fun onFailure(call: Call, e: IOException) {
            // Status 0 signals that no HTTP response arrived, and the exception is passed instead.
            callback.invoke(uploadId, 0, e)
        }
    }

    companion object {
        private val CALL_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(45)
    }
}
