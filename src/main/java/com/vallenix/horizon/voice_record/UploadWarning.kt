/*
 * Sealed with a single case, so a when over it needs only the AdultVoiceWarning branch.
 */
package com.vallenix.horizon.voice_record

import com.vallenix.horizon.voice_record.repository.AdultVoiceWarningData

/**
 * A warning that comes with a voice that was saved.
 */
sealed class UploadWarning {
    data class AdultVoiceWarning(val data: AdultVoiceWarningData) : UploadWarning()
}
