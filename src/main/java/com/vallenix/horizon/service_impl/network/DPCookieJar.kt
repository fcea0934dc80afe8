/*
 * Connects OkHttp's cookie handling to the shared CookieStore2 singleton. Cookies from a response
 * are stored under the request's URI, and the same store supplies cookies for later requests to
 * that URI.
 */
package com.vallenix.horizon.service_impl.network

import dns.CookieStore2
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class DPCookieJar : CookieJar {
    override fun loadForRequest(httpUrl: HttpUrl): MutableList<Cookie> {
        return CookieStore2.instance.get(httpUrl.toUri())
    }

    override fun saveFromResponse(
        httpUrl: HttpUrl, cookies: List<Cookie>
    ) {
        if (!cookies.isEmpty()) {
            for (cookie in cookies) {
                CookieStore2.instance.add(httpUrl.toUri(), cookie)
            }
        }
    }
}
