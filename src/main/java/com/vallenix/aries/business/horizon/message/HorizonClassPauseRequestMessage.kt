package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 地平线，上行转发的授课暂停请求消息
 */
@Keep
data class HorizonClassPauseRequestMessage(val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.CLASS_PAUSE_REQUEST)
