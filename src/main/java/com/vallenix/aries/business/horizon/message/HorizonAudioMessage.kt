/*
 * Downward audio payload whose type defaults to AUDIO; the id and the last-frame flag are
 * required, and the other fields may be null.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonAudioMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.AUDIO,
    val id: Int,
    val url: String?,
    val textAudioIntervals: List<HorizonTextAudioInterval>?,
    val isLastTeacherAudioFrame: Boolean,
    val phonemesJson: String?,
    val role: String?,
)
