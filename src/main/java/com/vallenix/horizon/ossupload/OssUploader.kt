/*
 * Makes two synchronous calls on one service built for the host's base URL. getUploadUrl first
 * returns the signed URL, the content type and the headers. The file then goes up with those
 * headers, wrapped so it can report progress. A failure at either step surfaces as an IOException
 * carrying the HTTP code.
 */
package com.vallenix.horizon.ossupload

import com.vallenix.horizon.base.extensions.getDPNetService
import com.vallenix.horizon.base.extensions.getHostInfo
import com.vallenix.horizon.ossupload.net.OssService
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import java.io.File
import java.io.IOException

/**
 * Uploads files to the environment's OSS bucket: the server signs an upload URL for the object,
 * then the file is PUT to it.
 */
object OssUploader {

    /**
     * Uploads [file] as [objectKey] under [ossPathDir] and returns the object's URL. Runs on the
     * calling thread and throws when either step fails. [onProgress] gets the share sent, 0 to 1.
     */
    fun uploadFile(
        file: File,
        objectKey: String,
        ossPathDir: String,
        onProgress: (Float) -> Unit = {},
    ): String {
        val hostInfo = getHostInfo()
        val service = getDPNetService().createServiceWithPure(hostInfo.baseUrl, OssService::class.java)
        // execute blocks. A null body, which Retrofit gives for a non-2xx answer, becomes an
        // IOException with that code.
        val authorization = service.getUploadUrl(hostInfo.bucket, ossPathDir, objectKey).execute().let {
            it.body() ?: throw IOException("oss authorization failed: ${it.code()}")
        }
        // The content type comes from the server's answer, not from the file.
        val body = ProgressRequestBody(
            file.asRequestBody(authorization.contentType.toMediaTypeOrNull()),
            onProgress
        )
        val response = service.uploadFile(authorization.url, authorization.canonicalizedOSSHeaders, body).execute()
        if (!response.isSuccessful) {
            throw IOException("oss upload failed: ${response.code()}")
        }
        // The signed URL carries its signature in the query; the object itself is the URL before it.
        return authorization.url.substringBefore('?')
    }

    private class ProgressRequestBody(
        private val delegate: RequestBody,
        private val onProgress: (Float) -> Unit,
    ) : RequestBody() {
        override fun contentType(): MediaType? = delegate.contentType()

        override fun contentLength(): Long = delegate.contentLength()

        /**
         * Counts bytes as they pass into sink. Example: a 1000-byte file written as 400 and then
         * 600 bytes reports 0.4, then 1.0. When the length is unknown (-1) or 0, nothing is
         * reported.
         */
        override fun writeTo(sink: BufferedSink) {
            val total = contentLength()
            var written = 0L
            val counting = object : ForwardingSink(sink) {
                override fun write(source: okio.Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    written += byteCount
                    if (total > 0) onProgress(written.toFloat() / total)
                }
            }.buffer()
            delegate.writeTo(counting)
            // flush pushes the buffered tail through the counting sink; without it the last bytes
            // could go uncounted and unsent. onProgress runs on the thread that writes the body.
            counting.flush()
        }
    }
}
