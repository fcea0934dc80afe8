/*
 * Captures a key and a Double value, then writes both to an entry through putDouble when invoked.
 */
package com.bramenia.android.uni.logger

@Suppress("unused", "MemberVisibilityCanBePrivate")
internal class UniLoggerForJavaV2DelegateKeyValueDoubleLambda(private val key: String, private val value: Double): ((LogEntry) -> Unit) {
    override fun invoke(entry: LogEntry) {
        entry.putDouble(key, value)
    }
}
