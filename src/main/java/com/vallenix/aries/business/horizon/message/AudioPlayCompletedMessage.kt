/*
 * Payload that carries only a type tag, which defaults to AUDIO_PLAY_COMPLETED.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class AudioPlayCompletedMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.AUDIO_PLAY_COMPLETED
)
