/*
 * Gathers entry actions for Java callers and applies them at write time. keyValue appends a string
 * action and returns the delegate for chaining, and write logs the URL as an error, replaying the
 * gathered actions in insertion order.
 */
package com.bramenia.android.uni.logger

@Suppress("unused", "MemberVisibilityCanBePrivate")
class UniLoggerForJavaV2Delegate(val actualUniLogger: AbstractUniLogger): LogWriter {
    // Actions applied to each entry when it is written.
    val pendingActions = ArrayList<(LogEntry) -> Unit>()

    /**
     * write does not clear pendingActions, so a second call replays the same actions onto the new
     * entry.
     */
    override fun write(url: String) {
        this.actualUniLogger.logError(url) {
            pendingActions.forEach {
                // Here this is the block's receiver, the entry that logError builds, not the
                // delegate.
                it(this)
            }
            null
        }
    }

    fun keyValue(key: String, value: String?): LogWriter {
        pendingActions.add(UniLoggerForJavaV2DelegateKeyValueStringLambda(key, value))
        return this
    }
}
