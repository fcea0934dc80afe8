/*
 * Sealed set of upload states: idle, uploading with a progress value and a source, succeeded with
 * a code, or failed.
 */
package com.vallenix.horizon.live.classroom.viewmodel.manager

sealed interface UploadState {

    class Idle : UploadState
    class Uploading(val progress: Int, val src: String) : UploadState

    class Succeeded(val code: Int) : UploadState

    class Failed : UploadState
}
