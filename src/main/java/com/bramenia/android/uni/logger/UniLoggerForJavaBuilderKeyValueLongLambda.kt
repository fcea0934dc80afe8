/*
 * Captures a key and a Long value, then writes both to an entry through putLong when invoked.
 */
package com.bramenia.android.uni.logger

@Suppress("unused", "MemberVisibilityCanBePrivate")
internal class UniLoggerForJavaBuilderKeyValueLongLambda(private val key: String, private val value: Long): ((LogEntry) -> Unit) {
    override fun invoke(entry: LogEntry) {
        entry.putLong(key, value)
    }
}
