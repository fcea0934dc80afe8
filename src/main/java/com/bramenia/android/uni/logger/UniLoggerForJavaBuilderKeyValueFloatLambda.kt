/*
 * Captures a key and a Float value, then writes both to an entry through putFloat when invoked.
 */
package com.bramenia.android.uni.logger

@Suppress("unused", "MemberVisibilityCanBePrivate")
internal class UniLoggerForJavaBuilderKeyValueFloatLambda(private val key: String, private val value: Float): ((LogEntry) -> Unit) {
    override fun invoke(entry: LogEntry) {
        entry.putFloat(key, value)
    }
}
