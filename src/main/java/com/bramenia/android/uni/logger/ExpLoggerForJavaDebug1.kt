package com.bramenia.android.uni.logger

/**
 * Binds url; each invoke passes the given builder to ExpCategory.INSTANCE.logDebug.
 */
internal class ExpLoggerForJavaDebug1(private val url: String) : Function1<Function1<LogEntry, Unit>, Unit> {
    override fun invoke(it: Function1<LogEntry, Unit>) {
        ExpCategory.INSTANCE.logDebug(url) { it(this); null }
    }
}
