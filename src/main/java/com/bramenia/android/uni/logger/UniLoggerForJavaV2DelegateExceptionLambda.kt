/*
 * Captures a throwable and, when invoked on an entry, passes it to setThrowable.
 */
package com.bramenia.android.uni.logger

@Suppress("unused", "MemberVisibilityCanBePrivate")
internal class UniLoggerForJavaV2DelegateExceptionLambda(private val throwable: Throwable): ((LogEntry) -> Unit) {
    override fun invoke(entry: LogEntry) {
        entry.setThrowable(throwable)
    }
}
