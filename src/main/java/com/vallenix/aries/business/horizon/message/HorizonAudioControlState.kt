/*
 * Wrapper that holds one non-null HorizonChatState in the field chatStateCode.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonAudioControlState(
    val chatStateCode: HorizonChatState,
)
