/*
 * Captures a category string and, when invoked on an entry, hands it to the entry's setExtra.
 */
package com.bramenia.android.uni.logger

@Suppress("unused", "MemberVisibilityCanBePrivate")
internal class UniLoggerForJavaV2DelegateForwardLambda(private val forwardCategory: String): ((LogEntry) -> Unit) {
    override fun invoke(entry: LogEntry) {
        entry.setExtra(forwardCategory)
    }
}
