/*
 * Log callback that records which activity, title and content were involved when showing a popup
 * failed with a BadTokenException, then attaches that exception to the entry.
 */
package com.bramenia.android.common.helper

import android.app.Activity
import android.view.WindowManager
import com.bramenia.android.uni.logger.LogEntry

internal class NotificationPopupLogBlock(
    private val activity: Activity,
    private val title: String,
    private val content: String,
    private val e: WindowManager.BadTokenException
) : (LogEntry) -> String? {
    override fun invoke(it: LogEntry): String? {
        it.putString("activity", activity.toString())
        it.putString("title", title)
        it.putString("content", content)
        return it.setThrowable(e)
    }
}
