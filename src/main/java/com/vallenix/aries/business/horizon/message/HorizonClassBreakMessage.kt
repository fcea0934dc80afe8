package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 地平线，下发的课间休息消息
 */
@Keep
data class HorizonClassBreakMessage(val type: HorizonDownwardMessageType = HorizonDownwardMessageType.CLASS_BREAK,
                                    val id: Int,
                                    val remainingTime: Int,
                                    val classBreakType: HorizonClassBreakType)
