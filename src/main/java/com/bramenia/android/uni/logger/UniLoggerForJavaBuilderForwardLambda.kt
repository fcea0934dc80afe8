/*
 * Captures a category string and, when invoked on an entry, passes it to setExtra.
 */
package com.bramenia.android.uni.logger

@Suppress("unused", "MemberVisibilityCanBePrivate")
internal class UniLoggerForJavaBuilderForwardLambda(private val forwardCategory: String): ((LogEntry) -> Unit) {
    override fun invoke(entry: LogEntry) {
        entry.setExtra(forwardCategory)
    }
}
