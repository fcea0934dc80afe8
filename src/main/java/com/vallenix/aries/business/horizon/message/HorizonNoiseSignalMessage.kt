/*
 * Downward noise signal message whose type defaults to NOISE_SIGNAL, carrying an id, nullable text
 * and a duration in milliseconds.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonNoiseSignalMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.NOISE_SIGNAL,
    val id: Long,
    val text: String?,
    val durationMs: Long,
)
