/*
 * Streams a fixed byte array as an OkHttp request body with a protobuf content type, pacing the
 * write. writeTo reads the data in 4096-byte chunks and writes each chunk to the sink. It then
 * hands the chunk size to a new RateLimiter, whose throttle call gets a callback that flushes the
 * sink.
 */
package com.bramenia.android.carp.upload

import java.io.ByteArrayInputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * RequestBody that limits the write speed.
 */
internal class ThrottleRequestBody(
        private val data: ByteArray,
        private val bytesPerSecond: Long,
        private val periodMillis: Long) : RequestBody() {

    companion object {
        private const val BUFFER_SIZE = 4096
    }

    override fun contentType(): MediaType? {
        return "application/x-google-protobuf".toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        ByteArrayInputStream(data).buffered().use {
            val buf = ByteArray(BUFFER_SIZE)
            val rateLimiter = RateLimiter(bytesPerSecond, periodMillis)
            rateLimiter.reset()
            while (true) {
                val count = it.read(buf)
                // read returns -1 once the data is exhausted, which ends the loop.
                if (count <= 0) {
                    break
                }
                sink.write(buf, 0, count)
                rateLimiter.throttle(count) { sink.flush() }
            }
        }
    }
}
