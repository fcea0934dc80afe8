/*
 * Reads the clock on each call, so it follows whatever clock init installed. For example, now 5000
 * and offset -1000 give 4000.
 */
package com.bramenia.android.common.log.utils

import com.bramenia.android.common.log.CommonLogClient

internal object ClockUtils {

    /**
     * The client clock's current time moved by [offset] milliseconds; a negative offset gives a
     * time in the past.
     */
    fun timestampOffset(offset: Long): Long = CommonLogClient.getClock().now() + offset
}
