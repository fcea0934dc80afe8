/*
 * Rebuilds each request with a freshly built User-Agent. header() replaces any value already set
 * rather than adding a second one.
 */
package com.vallenix.horizon.network.interceptor

import app.config3.UserAgent
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app's User-Agent with every request.
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("User-Agent", UserAgent.buildUserAgent())
            .build()
        return chain.proceed(request)
    }
}
