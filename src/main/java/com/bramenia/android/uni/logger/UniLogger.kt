package com.bramenia.android.uni.logger

/**
 * Logger for the infra category; forwards each call to a [UniLoggerDelegate].
 */
object UniLogger : LogWriter {
    /**
     * Every call is bound to InfraCategory and goes through this one delegate.
     */
    private val delegate = UniLoggerDelegate(InfraCategory.INSTANCE)

    override fun write(url: String) {
        delegate.write(url)
    }

    fun withParam(key: String, value: String?): LogWriter {
        return delegate.withParam(key, value)
    }
}
