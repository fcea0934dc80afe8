package com.bramenia.android.uni.logger

// Default message builder: produces no message.
internal object UniLoggerAssert1 : Function1<LogEntry, Void?> {
    /**
     * The entry is never read, so every call returns null.
     */
    override fun invoke(entry: LogEntry): Void? {
        return null
    }
}
