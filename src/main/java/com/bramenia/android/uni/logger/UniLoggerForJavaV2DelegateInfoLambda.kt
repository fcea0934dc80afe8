/*
 * Replays the delegate's pending actions onto an entry in list order. The list is read at invoke
 * time, so later additions are included.
 */
package com.bramenia.android.uni.logger

@Suppress("unused", "MemberVisibilityCanBePrivate")
internal class UniLoggerForJavaV2DelegateInfoLambda(private val delegate: UniLoggerForJavaV2Delegate): (LogEntry) -> Unit? {
    override fun invoke(entry: LogEntry): Unit? {
        delegate.pendingActions.forEach {
            it(entry)
        }
        return null
    }
}
