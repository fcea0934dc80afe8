/*
 * Success defaults to no warning. Failure always names a FailReason.
 */
package com.vallenix.horizon.voice_record

/**
 * The end of the voice update step: saved (with an optional warning) or failed.
 */
sealed class UploadResult {
    data class Success(val warning: UploadWarning? = null) : UploadResult()

    data class Failure(val reason: FailReason) : UploadResult()
}
