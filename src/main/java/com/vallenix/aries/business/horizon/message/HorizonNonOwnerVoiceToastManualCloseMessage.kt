/*
 * Upward forward message with no payload: its default NON_OWNER_VOICE_TOAST_MANUAL_CLOSE type
 * alone identifies it.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonNonOwnerVoiceToastManualCloseMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.NON_OWNER_VOICE_TOAST_MANUAL_CLOSE
)
