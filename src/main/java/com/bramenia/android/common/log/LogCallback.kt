/*
 * Receives streamed log messages and progress; overriding onError is optional.
 */
package com.bramenia.android.common.log

interface LogCallback {
    fun onMessage(message: String)

    fun onComplete()

    fun onError(throwable: Throwable) {}

    fun onProgress(progress: Long)
}
