package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 确认下课消息
 */
@Keep
data class classBreakConfirmedMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.CLASS_BREAK_CONFIRMED
)
