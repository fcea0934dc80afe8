/*
 * The reason carried by UploadResult.Failure and VoiceRecordEvent.RecordingFinished. Only
 * QualityCheckFailed carries data.
 */
package com.vallenix.horizon.voice_record

import com.vallenix.horizon.voice_record.repository.QualityCheckFailResponseData

/**
 * Why a save failed: the file upload, the voice update, or the server's quality check with its
 * reasons.
 */
sealed class FailReason {
    data object UploadFailed : FailReason()

    data object UpdateFailed : FailReason()

    data class QualityCheckFailed(val reasons: QualityCheckFailResponseData) : FailReason()
}
