/*
 * Shuts carp down by clearing the started flag, then closing and clearing the dispatcher.
 */
package com.bramenia.android.carp

suspend fun disposeCarp() {
    CarpLogBuffer.isStarted().set(false)
    CarpLogBuffer.getDispatcher().let {
        it?.close()
        CarpLogBuffer.setDispatcher(null)
    }
}
