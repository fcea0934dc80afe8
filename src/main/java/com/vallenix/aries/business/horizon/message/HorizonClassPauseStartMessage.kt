package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 地平线，下发的暂停授课消息
 */
@Keep
data class HorizonClassPauseStartMessage(val type: HorizonDownwardMessageType = HorizonDownwardMessageType.CLASS_PAUSE_START,
                                         val id: Int)
