/*
 * Every response other than a 401 passes through untouched. For a 401, the Date header is compared
 * with the device clock. Example: a skew of 6 minutes is 360000 ms, which is at least 300000, so
 * the offset is saved and the request is sent again; at 4 minutes the 401 is returned.
 */
package com.vallenix.horizon.network.interceptor

import app.log2.AppLog
import com.bramenia.android.common.util.TimeUtils
import okhttp3.Interceptor
import okhttp3.Response
import kotlin.math.abs

/**
 * A login cookie is refused (401) when the device clock is far from the server's, since the
 * cookie's times are then read wrong. When the 401's Date header shows such a skew, the server
 * time is taken from it ([TimeUtils.serverOffsetMillis]) and the request is sent once more.
 */
class DateCookieRetryInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.code != 401) {
            return response
        }
        // Without a Date header, the 401 is returned as it is.
        val serverMillis = response.headers.getDate("Date")?.time ?: return response
        val skew = serverMillis - System.currentTimeMillis()
        if (abs(skew) < MAX_SKEW_MILLIS) {
            return response
        }
        AppLog.warn(this, "401 with clock skew ${skew}ms, retrying ${request.url}")
        // Stored against the monotonic clock, so server time later is monotonicMillis plus this
        // offset.
        TimeUtils.serverOffsetMillis.set(serverMillis - TimeUtils.monotonicMillis())
        // The refused response is closed before the request goes out again. The retry's response
        // is returned whatever its code, so there is only one retry.
        response.close()
        return chain.proceed(request)
    }

    private companion object {
        const val MAX_SKEW_MILLIS = 5 * 60 * 1000L
    }
}
