package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 地平线，上行转发的客户端就绪消息
 */
@Keep
data class HorizonClientReadyMessage(val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.CLIENT_READY,

                                     val connectType: HorizonClientConnectType)
