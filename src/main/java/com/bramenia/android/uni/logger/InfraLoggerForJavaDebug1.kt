package com.bramenia.android.uni.logger

/**
 * Binds url; each invoke passes the given builder to InfraCategory.INSTANCE.logDebug.
 */
internal class InfraLoggerForJavaDebug1(private val url: String) : Function1<Function1<LogEntry, Unit>, Unit> {
    override fun invoke(it: Function1<LogEntry, Unit>) {
        InfraCategory.INSTANCE.logDebug(url) { it(this); null }
    }
}
