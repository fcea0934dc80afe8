/*
 * Until carp has started, the buffer instance is only enqueued. Once it has started, the backlog
 * is drained first, then the instance is logged.
 */
package com.bramenia.android.carp

suspend fun logCarp() {
    if (!CarpLogBuffer.isStarted().get()) {
        CarpLogBuffer.enqueue(CarpLogBuffer.getInstance(), null)
        return
    }

    CarpLogBuffer.drain(CarpLogBuffer.getInstance())
    CarpLogBuffer.log(CarpLogBuffer.getInstance(), null)
}
