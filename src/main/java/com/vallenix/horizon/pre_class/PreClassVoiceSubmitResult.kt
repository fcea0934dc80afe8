/*
 * Only QualityCheckFailed carries data, the server's reasons. The other two are singletons that
 * only select which dialog to show.
 */
package com.vallenix.horizon.pre_class

import com.vallenix.horizon.voice_record.repository.QualityCheckFailResponseData

/**
 * What the voice step shows after a failed save: the quality check's reasons, the no-audio dialog
 * once it has failed three times, or the save-failed dialog.
 */
sealed class PreClassVoiceSubmitResult {
    data class QualityCheckFailed(val reason: QualityCheckFailResponseData) : PreClassVoiceSubmitResult()

    data object QualityCheckNoAudio : PreClassVoiceSubmitResult()

    data object SaveFailed : PreClassVoiceSubmitResult()
}
