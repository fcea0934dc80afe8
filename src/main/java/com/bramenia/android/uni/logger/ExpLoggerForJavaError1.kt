package com.bramenia.android.uni.logger

/**
 * Binds url; each invoke passes the given builder to ExpCategory.INSTANCE.logError.
 */
internal class ExpLoggerForJavaError1(private val url: String) : Function1<Function1<LogEntry, Unit>, Unit> {
    override fun invoke(it: Function1<LogEntry, Unit>) {
        ExpCategory.INSTANCE.logError(url) { it(this); null }
    }
}
