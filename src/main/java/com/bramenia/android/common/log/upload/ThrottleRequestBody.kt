/*
 * Sends a fixed byte array as a protobuf-typed OkHttp request body. It copies the array to the
 * sink in chunks of up to 4096 bytes and passes each chunk's size to a RateLimiter, along with a
 * callback that flushes the sink.
 */
package com.bramenia.android.common.log.upload

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okio.BufferedSink
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream

class ThrottleRequestBody(
    private val data: ByteArray,
    private val bytesPerSecond: Long,
    private val periodMillis: Long
) : RequestBody() {

    override fun contentType(): MediaType? = "application/x-google-protobuf".toMediaTypeOrNull()

    override fun writeTo(sink: BufferedSink) {
        @Suppress("BlockingMethodInNonBlockingContext")
        BufferedInputStream(ByteArrayInputStream(data), 8192).use { source ->
            val buf = ByteArray(4096)
            // The limiter is built inside writeTo, so each write of the body starts with its own
            // limiter.
            val limiter = RateLimiter(bytesPerSecond, periodMillis)
            limiter.reset()
            while (true) {
                val read = source.read(buf)
                if (read <= 0) break
                sink.write(buf, 0, read)
                limiter.throttle(read) { sink.flush() }
            }
        }
    }
}
