/*
 * Copies the whole body into an in-memory okio Buffer and decodes it, so the full body is held in
 * memory at once.
 */
package com.vallenix.horizon.network.interceptor

import okio.Buffer
import okhttp3.RequestBody

/**
 * The request body as text, in the charset its content type names (UTF-8 when none).
 */
fun RequestBody.bodyToString(): String {
    val buffer = Buffer()
    writeTo(buffer)
    return buffer.readString(contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8)
}
