/*
 * Builds one LogEntry per call from a caller lambda, can echo it locally when the shared enabled
 * flag is set, tags it with a level and passes it to CommonLogClient. Each public method keeps the
 * same order. It creates the entry with the subclass tag, runs the lambda, and keeps the lambda's
 * non-null result as the message only when the lambda set none. Then it does local output,
 * validates and sends. The companion fields are process-wide state shared by every subclass: the
 * local-output switch, the version values copied into each CommonLog, and a URL filter for the
 * online copy.
 */
package com.bramenia.android.uni.logger

import android.util.Log
import com.bramenia.android.common.log.CommonLogClient

/**
 * Abstract base class for all loggers
 *
 */
abstract class AbstractUniLogger {
    /**
     * The tag becomes both the entry's purpose, sent as _purpose, and the Logcat tag for error
     * output.
     */
    abstract fun getTag() : String

    fun logInfo(url:String, lazyBuild: (LogEntry.() -> String?)) {
        val logEntry = LogEntry(url, getTag())
        // A lambda such as { setMessage("a"); "b" } leaves the message "a", while { putInt("n", 1)
        // } returns null and sets no message.
        logEntry.lazyBuild()?.let {
            if (!logEntry.hasMessage()) {
                logEntry.setMessage(it)
            }
        }
        // enabled only gates local output; the entry is sent either way.
        if(enabled) {
            logDebug(logEntry)
        }
        logEntry.validate()
        log(logEntry.asInfo())
    }

    fun logError(url: String, lazyBuild: LogEntry.() -> String?) {
        val logEntry = LogEntry(url, getTag())
        logEntry.lazyBuild()?.let {
            if (!logEntry.hasMessage()) {
                logEntry.setMessage(it)
            }
        }

        if (enabled) {
            logErrorToLogCat(logEntry)
        }
        logEntry.validate()
        log(logEntry.asError())
    }

    /**
     * When the assertion holds, the lambda never runs and nothing is built or sent.
     */
    fun logAssert(assertion: Boolean, url: String, lazyBuild: LogEntry.() -> String?) {
        if (!assertion) {
            val logEntry = LogEntry(url, getTag())
            logEntry.lazyBuild()?.let {
                if (!logEntry.hasMessage()) {
                    logEntry.setMessage(it)
                }
            }
            // When enabled, a failed assertion throws before sending, so no assert-level entry
            // reaches CommonLogClient.
            if(enabled) {
                throw AssertionError(logEntry.toDebugString())
            }
            logEntry.validate()
            log(logEntry.asAssert())
        }
    }

    fun logDebug(url: String, lazyBuild: LogEntry.() -> String?) {
        // The lambda is skipped entirely when disabled, and a debug entry is never sent to
        // CommonLogClient.
        if(enabled) {
            val logEntry = LogEntry(url, getTag())
            logEntry.lazyBuild()?.let {
                if (!logEntry.hasMessage()) {
                    logEntry.setMessage(it)
                }
            }
            logEntry.validate()
            logDebug(logEntry)
        }
    }

    fun logOffline(url: String, lazyBuild: LogEntry.() -> String?) {
        val logEntry = LogEntry(url, getTag())
        logEntry.lazyBuild()?.let {
            if (!logEntry.hasMessage()) {
                logEntry.setMessage(it)
            }
        }
        if(enabled) {
            logDebug(logEntry)
        }
        logEntry.validate()
        // With offline set, the filter is bypassed and only the offline copy is sent; no level is
        // set, so _level is omitted.
        log(logEntry, offline = true)
    }

    @JvmSynthetic
    internal fun LogEntry.validate() {
        // Only reads the flag; nothing is checked.
        if (isExtra) {
        }
    }

    @JvmSynthetic
    internal fun logDebug(entry: LogEntry) {
        // Builds the debug text without printing it.
        getTag()
        entry.toDebugString()
    }

    @JvmSynthetic
    internal fun logErrorToLogCat(entry: LogEntry) {
        Log.e(getTag(), entry.toDebugString())
    }

    @JvmSynthetic
    internal fun log(entry: LogEntry, offline: Boolean = false) {
        if (!offline) {
            // The online copy is sent only when the filter accepts the URL.
            val filter = filter
            if (filter == null || filter(entry.url)) {
                // The online copy carries the stack trace truncated by formatThrowable.
                CommonLogClient.log(entry.toCommonLog(appVersionCode, appVersion, offline = false))
            }
        }
        // The offline copy is always sent.
        CommonLogClient.log(entry.toCommonLog(appVersionCode, appVersion, offline = true))
    }

    companion object {
        @JvmField var enabled:Boolean = false
        /**
         * Passed to toCommonLog as its productId argument.
         */
        @JvmField var appVersionCode:Int = 0
        @JvmField var appVersion:String = ""
        /**
         * While null, every online copy passes.
         */
        @JvmField var filter:((String) -> Boolean)? = null
    }
}
