/*
 * Builds routing URI strings and provides extension functions that wrap a UriSource in host- or
 * scheme-rewriting routers. buildUri defaults to the "dev" scheme and UrlRouter's host.
 */
package app.uri

import android.net.Uri
import app.router.UrlRouter

object RouterUtils {
    fun buildUri(path: String,
                 query: Map<String, String>? = null,
                 host: String = UrlRouter.getHost()): String {
        return buildUriWithScheme(path, query, host, "dev")
    }

    fun buildUriWithScheme(path: String,
                           query: Map<String, String>?,
                           host: String,
                           scheme: String) : String {
        val builder = Uri.Builder()
        builder.run {
            scheme(scheme)
            authority(host)
            appendPath(path.removePrefix("/"))
        }
        query ?.let {
            it.entries.forEach { e ->
                if (e.key.isNotBlank() && e.value.isNotBlank()) {
                    builder.appendQueryParameter(e.key, e.value)
                }
            }
        }
        return builder.toString()
    }
}

/**
 * Each call creates a new wrapper. Wrappers can be chained, such as
 * toHostAnyRouter().toNativeSchemeRouter().
 */
fun UriSource.toHostAnyRouter(): UriSource {
    return HostAnyRouter(this)
}

fun UriSource.toSolarSchemeRouter(): UriSource {
    return SolarSchemeRouter(this)
}

fun UriSource.toNativeSchemeRouter(): UriSource {
    return NativeSchemeRouter(this)
}
