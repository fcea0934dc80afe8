/*
 * Holds an id and two integer times; type defaults to CLASS_BREAK_CONFIRMED, so only three
 * arguments are required.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonClassBreakConfirmedMessage(
        val type: HorizonDownwardMessageType = HorizonDownwardMessageType.CLASS_BREAK_CONFIRMED,
        val id: Int,
        val startTime: Int,
        val remainingTime: Int,
)
