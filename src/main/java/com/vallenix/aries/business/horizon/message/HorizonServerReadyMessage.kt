package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 通知服务端就绪
 */
@Keep
data class HorizonServerReadyMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.SERVER_READY,
    val id: Int,
    val sessionId: String?
)
