/*
 * Hands out one shared OkHttpClient, built on first use and then reused.
 */
package com.bramenia.android.common.log.utils

import okhttp3.OkHttpClient

object OkHttpClientFactory {
    private val lazyClient: OkHttpClient by lazy { OkHttpClient() }

    fun getClient(): OkHttpClient {
        return lazyClient
    }
}
