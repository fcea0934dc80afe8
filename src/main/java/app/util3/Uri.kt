/*
 * Query and host helpers for android.net.Uri that return the rebuilt URI as a string.
 */
package app.util3

import android.net.Uri

fun Uri.mergeQueryParams(fromUrl: String): String {
    val b = buildUpon()
    val otherUri = Uri.parse(fromUrl)

    // Existing parameters are kept, not replaced, so "a?x=1" merged with "b?x=2&y=3" gives
    // "a?x=1&x=2&y=3".
    otherUri.queryParameterNames.forEach { key ->
        otherUri.getQueryParameters(key).forEach { value ->
            // 追加同名的多个参数
            b.appendQueryParameter(key, value)
        }
    }
    return b.build().toString()
}

fun Uri.toQueryMap(): Map<String, String> {
    return buildMap {
        // getQueryParameter keeps only the first value of a repeated key.
        queryParameterNames?.forEach { key ->
            getQueryParameter(key)?.let { value ->
                put(key, value)
            }
        }
    }
}

fun Uri.withHost(host: String): String {
    val b = this.buildUpon()
    // authority replaces the whole authority, including any port or user info, not just the host.
    b.authority(host)
    val newUri = b.build()
    return newUri.toString()
}
