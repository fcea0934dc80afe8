/*
 * Maps Cocos resource file extensions to MIME types, and builds 200 OK web responses that serve a
 * given stream with that type and an any-origin CORS header. Callers look up a type by path
 * suffix, then call toOkResponse on it.
 */
package com.vallenix.horizon.cocoscreator.res

import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import java.io.InputStream

enum class CocosResourceType(val extension: String,val mimeType: String) {
    PNG(".png", "image/png"),
    JPG(".jpg", "image/jpeg"),
    JPEG(".jpeg", "image/jpeg"),
    ATLAS(".atlas", "text/plain"),
    JSON(".json", "application/json"),
    SKEL(".skel", "application/octet-stream"),
    FONT(".ttf", "application/vnd.ms-opentype");

    fun toOkResponse(inputStream: InputStream): WebResourceResponse {
        val headers = mapOf(
            "Access-Control-Allow-Origin" to "*",
            "Content-Type" to mimeType
        )
        // The stream is handed over unread, and the charset is fixed to utf-8 for every type.
        return WebResourceResponse(mimeType, "utf-8", 200, "OK", headers, inputStream)
    }

    companion object {
        fun findByPath(path: String): CocosResourceType? {
            // Checks suffixes in declaration order and returns the first match, or null when none
            // fits; for example, "a/b.PNG" gives null because endsWith is case-sensitive.
            return getAllEntries().find { path.endsWith(it.extension) }
        }

        fun getAllEntries(): List<CocosResourceType> {
            return entries
        }
    }
}
