package com.bramenia.android.uni.logger

/**
 * Adapter lambda: forwards a LogEntry builder to WebAppCategory.INSTANCE.logError.
 */
private class WebAppLoggerForJavaErrorLambda(private val url: String): (LogEntry.() -> String?) -> Unit {
    /**
     * The builder runs with the category's LogEntry as its receiver, and its result is handed back
     * unchanged.
     */
    override fun invoke(builder: LogEntry.() -> String?) {
        WebAppCategory.INSTANCE.logError(url) {
            builder(this)
        }
    }
}
