/*
 * Holds the log upload state as a read-only StateFlow that the upload page renders. startUpload
 * moves the state to uploading at 0, updates it from the app log uploader's progress callback and
 * ends in success or error. reset returns the state to initial.
 */
package com.vallenix.horizon.log

import androidx.lifecycle.ViewModel
import com.vallenix.horizon.base.extensions.getAppLog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class LogUploadViewModel : ViewModel() {

    private val state = MutableStateFlow<UploadState>(UploadState.InitialState)
    val stateFlow = state.asStateFlow()

    fun reset() {
        state.value = UploadState.InitialState
    }

    fun startUpload() {
        // A call made while an upload is running is ignored, so no second upload starts.
        if (state.value is UploadState.UploadingState) return

        state.value = UploadState.UploadingState(0)
        // Progress is multiplied by 100 and truncated, so 0.456 becomes 45. The completion flag
        // then chooses between success and error.
        getAppLog().uploadAllLog(onProgress = { progress ->
            state.value = UploadState.UploadingState((progress * 100).toInt())
        }, onComplete = { success ->
            state.value = if (success) UploadState.SuccessState else UploadState.ErrorState
        })
    }
}
