/*
 * Represents an upload as idle, in progress with an integer progress value, succeeded, or failed.
 */
package com.vallenix.horizon.log

sealed class UploadState {
    data object InitialState : UploadState()

    data class UploadingState(val progress: Int) : UploadState()

    data object SuccessState : UploadState()

    data object ErrorState : UploadState()
}
