/*
 * Every request continues down the chain as a copy with Accept set through header, which replaces
 * any earlier Accept value instead of adding a second one.
 */
package com.bramenia.android.appconfig.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks the config service for JSON, which is all the client's converter reads.
 */
internal object HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .header("Accept", "application/json")
                .build()
        )
    }
}
