package com.bramenia.android.uni.logger

/**
 * Binds assertion and url; each invoke passes the builder to CommonCategory.INSTANCE.logAssert.
 */
internal class CommonLoggerForJavaAssert1(private val assertion: Boolean, private val url: String) : Function1<Function1<LogEntry, Unit>, Unit> {
    override fun invoke(it: Function1<LogEntry, Unit>) {
        CommonCategory.INSTANCE.logAssert(assertion, url) { it(this); null }
    }
}
