/*
 * Captures a key and a possibly null string, then writes both to an entry through putString when
 * invoked.
 */
package com.bramenia.android.uni.logger

@Suppress("unused", "MemberVisibilityCanBePrivate")
internal class UniLoggerForJavaBuilderKeyValueStringLambda(private val key: String, private val value: String?): ((LogEntry) -> Unit) {
    override fun invoke(entry: LogEntry) {
        entry.putString(key, value)
    }
}
