package com.bramenia.android.uni.logger

/**
 * Binds url; each invoke passes the given builder to CommonCategory.INSTANCE.logInfo.
 */
internal class CommonLoggerForJavaInfo1(private val url: String) : Function1<Function1<LogEntry, Unit>, Unit> {
    override fun invoke(it: Function1<LogEntry, Unit>) {
        CommonCategory.INSTANCE.logInfo(url) { it(this); null }
    }
}
