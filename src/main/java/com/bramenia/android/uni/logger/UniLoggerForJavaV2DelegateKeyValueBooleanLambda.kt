/*
 * Captures a key and a Boolean value, then writes both to an entry through putBoolean when
 * invoked.
 */
package com.bramenia.android.uni.logger

@Suppress("unused", "MemberVisibilityCanBePrivate")
internal class UniLoggerForJavaV2DelegateKeyValueBooleanLambda(private val key: String, private val value: Boolean): ((LogEntry) -> Unit) {
    override fun invoke(entry: LogEntry) {
        entry.putBoolean(key, value)
    }
}
