/*
 * Its sole property, type, defaults to CLASS_BREAK_END, so construction needs no arguments.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonClassBreakEndMessage(
        val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.CLASS_BREAK_END
)
