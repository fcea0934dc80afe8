/*
 * Captures a key and an Int value, then writes both to an entry through putInt when invoked.
 */
package com.bramenia.android.uni.logger

@Suppress("unused", "MemberVisibilityCanBePrivate")
internal class UniLoggerForJavaBuilderKeyValueIntLambda(private val key: String, private val value: Int): ((LogEntry) -> Unit) {
    override fun invoke(entry: LogEntry) {
        entry.putInt(key, value)
    }
}
