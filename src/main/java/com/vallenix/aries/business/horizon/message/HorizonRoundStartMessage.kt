/*
 * Downward ROUND_START message giving an id and the index of the round.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonRoundStartMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.ROUND_START,
    val id: Long,
    val roundIndex: Long
)
