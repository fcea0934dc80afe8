package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 地平线，下发的课程结束消息
 */
@Keep
data class HorizonClassOverMessage(val type: HorizonDownwardMessageType = HorizonDownwardMessageType.CLASS_OVER,
                                   val id: Int)
