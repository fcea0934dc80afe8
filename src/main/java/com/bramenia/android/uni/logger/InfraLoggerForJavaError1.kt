package com.bramenia.android.uni.logger

/**
 * Binds url; each invoke passes the given builder to InfraCategory.INSTANCE.logError.
 */
internal class InfraLoggerForJavaError1(private val url: String) : Function1<Function1<LogEntry, Unit>, Unit> {
    override fun invoke(it: Function1<LogEntry, Unit>) {
        InfraCategory.INSTANCE.logError(url) { it(this); null }
    }
}
