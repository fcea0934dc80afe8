/*
 * Wraps a fixed assertion flag and URL as a function that takes a LogEntry builder and runs it
 * through WebAppCategory.INSTANCE.logAssert.
 */
package com.bramenia.android.uni.logger

/**
 * Adapter lambda: forwards a LogEntry builder to WebAppCategory.INSTANCE.logAssert.
 */
private class WebAppLoggerForJavaAssertLambda(
    private val assertion: Boolean,
    private val url: String
) : (LogEntry.() -> String?) -> Unit {
    override fun invoke(consumer: LogEntry.() -> String?) {
        WebAppCategory.INSTANCE.logAssert(assertion, url) {
            consumer.invoke(this)
        }
    }
}
