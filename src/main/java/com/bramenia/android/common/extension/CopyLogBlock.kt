/*
 * Log callback that attaches its captured SecurityException to each entry and returns what
 * setThrowable returns.
 */
package com.bramenia.android.common.extension

import com.bramenia.android.uni.logger.LogEntry

internal class CopyLogBlock(private val e: SecurityException) : (LogEntry) -> String? {
    override fun invoke(it: LogEntry): String? {
        return it.setThrowable(e)
    }
}
