/*
 * Checks connectivity before each request proceeds. Without a connected network it throws before
 * any I/O, so the request is never sent.
 */
package com.vallenix.horizon.network.interceptor

import com.bramenia.android.vgo.exception.NetworkNotAvailableException
import com.vallenix.android.aries.dp.base.lib.utils.NetworkUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails the request with [NetworkNotAvailableException] while the device has no connected network.
 */
class NetworkCheckInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!NetworkUtils.getInstance().isNetworkConnected()) {
            throw NetworkNotAvailableException()
        }
        return chain.proceed(chain.request())
    }
}
