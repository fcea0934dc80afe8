/*
 * Downward show message pairing an id with text and button text, either of which may be null.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonNonOwnerVoiceToastShowMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.NON_OWNER_VOICE_TOAST_SHOW,
    val id: Long,
    val text: String?,
    val buttonText: String?
)
