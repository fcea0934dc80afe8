/*
 * Downward message whose type defaults to AVOIDANCE_STATE_CHANGED, carrying the avoidance state
 * and strategy as raw integers.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonAvoidanceStateMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.AVOIDANCE_STATE_CHANGED,
    val avoidanceState: Int,
    val avoidanceStrategy: Int,
)
