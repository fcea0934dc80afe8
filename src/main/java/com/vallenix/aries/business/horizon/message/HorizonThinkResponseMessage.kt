package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 下行消息, 思考应答
 */
@Keep
data class HorizonThinkResponseMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.THINK_RESPONSE,
    val id: Long, // 消息体id
    val resourceId: Long,
)
