/*
 * Captures a message string and, when invoked on an entry, sets it through setMessage.
 */
package com.bramenia.android.uni.logger

@Suppress("unused", "MemberVisibilityCanBePrivate")
internal class UniLoggerForJavaBuilderMessageLambda(private val message: String): ((LogEntry) -> Unit) {
    override fun invoke(entry: LogEntry) {
        entry.setMessage(message)
    }
}
