package com.vallenix.horizon.base.utils

import com.bramenia.android.common.util.TimeUtils
import okhttp3.Headers.Companion.headersOf

/**
 * Keeps the app's estimate of the server clock ([TimeUtils.serverMillis]) from the Date header of
 * API responses.
 */
object SessionUtils {

    /**
     * Only a GET's Date is taken: its body is small, so the server's time lies about half the round
     * trip before the response arrived. A missing or unreadable Date leaves the estimate as it was.
     */
    fun maybeResetSession(host: String, isGet: Boolean, date: String?, roundTripMillis: Long) {
        if (!isGet || host.isEmpty()) {
            return
        }
        val serverMillis = date?.let { headersOf("Date", it).getDate("Date") }?.time ?: return
        TimeUtils.serverOffsetMillis.set(serverMillis + roundTripMillis / 2 - TimeUtils.monotonicMillis())
    }
}
