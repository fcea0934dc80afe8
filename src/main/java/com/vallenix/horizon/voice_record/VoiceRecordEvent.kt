/*
 * Only RecordingFinished carries data: the upload flag plus an optional reason and warning, both
 * null by default. The other two outcomes carry nothing.
 */
package com.vallenix.horizon.voice_record

/**
 * One-off outcomes of the recorder that the page shows as toasts or dialogs.
 */
sealed class VoiceRecordEvent {
    /**
     * A save has ended: uploaded and confirmed, or failed for failReason. A saved voice may carry a
     * warning.
     */
    data class RecordingFinished(
        val isUploaded: Boolean,
        val failReason: FailReason? = null,
        val warning: UploadWarning? = null
    ) : VoiceRecordEvent()

    data object PlayFailed : VoiceRecordEvent()

    data object StartRecordingFailed : VoiceRecordEvent()
}
