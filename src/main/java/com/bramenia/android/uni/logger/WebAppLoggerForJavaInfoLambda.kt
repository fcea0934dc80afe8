package com.bramenia.android.uni.logger

/**
 * Adapter lambda: forwards a LogEntry builder to WebAppCategory.INSTANCE.logInfo.
 */
private class WebAppLoggerForJavaInfoLambda(private val url: String): (LogEntry.() -> String?) -> Unit {
    /**
     * The builder runs with the category's LogEntry as its receiver, and its result is handed back
     * unchanged.
     */
    override fun invoke(builder: LogEntry.() -> String?) {
        WebAppCategory.INSTANCE.logInfo(url) {
            builder(this)
        }
    }
}
