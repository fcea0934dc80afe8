package com.bramenia.android.uni.logger

/**
 * Forwards each call to a new UniLoggerForJavaV2Delegate over the given AbstractUniLogger.
 */
class UniLoggerDelegate(
    private val actualUniLogger: AbstractUniLogger
) : LogWriter {

    /**
     * A new UniLoggerForJavaV2Delegate is built for every call; nothing is cached here.
     */
    override fun write(url: String) {
        UniLoggerForJavaV2Delegate(actualUniLogger).write(url)
    }

    fun withParam(key: String, value: String?): LogWriter {
        return UniLoggerForJavaV2Delegate(actualUniLogger).keyValue(key, value)
    }
}
