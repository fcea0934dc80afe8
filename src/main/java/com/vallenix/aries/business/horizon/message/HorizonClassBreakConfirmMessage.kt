/*
 * Its sole property, type, defaults to CLASS_BREAK_CONFIRM, so construction needs no arguments.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonClassBreakConfirmMessage(
        val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.CLASS_BREAK_CONFIRM,
)
