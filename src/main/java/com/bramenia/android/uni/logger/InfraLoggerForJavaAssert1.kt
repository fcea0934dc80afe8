package com.bramenia.android.uni.logger

/**
 * Binds assertion and url; each invoke passes the builder to InfraCategory.INSTANCE.logAssert.
 */
internal class InfraLoggerForJavaAssert1(private val assertion: Boolean, private val url: String) : Function1<Function1<LogEntry, Unit>, Unit> {
    override fun invoke(it: Function1<LogEntry, Unit>) {
        InfraCategory.INSTANCE.logAssert(assertion, url) { it(this); null }
    }
}
