/*
 * Logs the method and URL going out, then the status and elapsed milliseconds coming back.
 */
package com.vallenix.horizon.network.interceptor

import app.log2.AppLog
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Writes each request and the status it got, with its time in milliseconds, to the app log.
 */
class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        AppLog.debug(this, "--> ${request.method} ${request.url}")
        // Wall-clock time from before proceed until the response returns, so reading the body is
        // not counted.
        val start = System.currentTimeMillis()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            AppLog.logError(this, "<-- ${request.method} ${request.url} failed", e)
            throw e
        }
        AppLog.debug(this, "<-- ${response.code} ${request.url} (${System.currentTimeMillis() - start}ms)")
        return response
    }
}
