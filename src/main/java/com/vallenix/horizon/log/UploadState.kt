package com.vallenix.horizon.log

/**
 * States of an upload; only Uploading carries a progress value.
 */
sealed class UploadState {
    data object Initial : UploadState()

    data class Uploading(val progress: Int) : UploadState()

    data object Success : UploadState()

    data object Error : UploadState()
}
