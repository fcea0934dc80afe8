/*
 * Sends a byte payload as a suspend call and reports one of three outcomes.
 */
package com.bramenia.android.common.log.dispatch

interface Uploader {
    enum class Result {
        SUCCESS, FAIL, ERROR
    }

    suspend fun upload(data: ByteArray): Result
}
