/*
 * Captures a throwable and, when invoked on an entry, passes it to setThrowable.
 */
package com.bramenia.android.uni.logger

@Suppress("unused", "MemberVisibilityCanBePrivate")
internal class UniLoggerForJavaBuilderExceptionLambda(private val exception: Throwable): ((LogEntry) -> Unit) {
    override fun invoke(entry: LogEntry) {
        entry.setThrowable(exception)
    }
}
