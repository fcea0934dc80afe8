package com.bramenia.android.uni.logger

/**
 * Binds assertion and url; each invoke passes the builder to ExpCategory.INSTANCE.logAssert.
 */
internal class ExpLoggerForJavaAssert1(private val assertion: Boolean, private val url: String) : Function1<Function1<LogEntry, Unit>, Unit> {
    override fun invoke(it: Function1<LogEntry, Unit>) {
        ExpCategory.INSTANCE.logAssert(assertion, url) { it(this); null }
    }
}
