/*
 * Formats epoch milliseconds as local date-time text to the millisecond, using one cached
 * formatter per thread.
 */
package app.log.trace

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeFormatter {
    /**
     * SimpleDateFormat is not thread-safe, so each thread keeps its own.
     */
    private val formatCache = object : ThreadLocal<SimpleDateFormat>() {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        override fun initialValue() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
    }

    /**
     * For example, 0 in UTC gives "1970-01-01 00:00:00.000"; the device's time zone applies.
     */
    fun format(timeMillis: Long): String = formatCache.get()!!.format(Date(timeMillis))
}
