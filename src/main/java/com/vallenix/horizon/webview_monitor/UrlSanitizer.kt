/*
 * Reduces a URL string to scheme, authority, path and query, dropping any fragment;
 * WebViewMonitorClient uses the result as its in-flight load key.
 */
package com.vallenix.horizon.webview_monitor

import android.net.Uri

fun String.normalizeUrl(): String {
    // Blank input and the "unknown" placeholder pass through unchanged, as does any input whose
    // parsing throws.
    if (isBlank() || this == "unknown") return this
    return try {
        val uri = Uri.parse(this)
        val sb = StringBuilder()
        sb.append(uri.scheme ?: "")
        sb.append("://")
        sb.append(uri.authority ?: "")
        val path = uri.path
        if (!path.isNullOrEmpty()) {
            sb.append(path)
        }
        val queryString = uri.query
        if (!queryString.isNullOrEmpty()) {
            sb.append("?")
            sb.append(queryString)
        }
        sb.toString()
    } catch (_: Exception) {
        this
    }
}
