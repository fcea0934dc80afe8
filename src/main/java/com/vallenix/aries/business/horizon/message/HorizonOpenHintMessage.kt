/*
 * A message with no payload beyond its type, which defaults to OPEN_HINT.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonOpenHintMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.OPEN_HINT
)
