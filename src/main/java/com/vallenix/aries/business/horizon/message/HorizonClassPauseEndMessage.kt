package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 地平线，上行转发的授课暂停结束消息
 */
@Keep
data class HorizonClassPauseEndMessage(val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.CLASS_PAUSE_END)
