/*
 * Downward message tagged NON_OWNER_VOICE_TOAST_HIDE, carrying only the id of the toast it
 * targets.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonNonOwnerVoiceToastHideMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.NON_OWNER_VOICE_TOAST_HIDE,
    val id: Long
)
