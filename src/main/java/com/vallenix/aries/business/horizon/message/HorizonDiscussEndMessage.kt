package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 讨论结束
 */
@Keep
data class HorizonDiscussEndMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.DISCUSS_END,

    // 组件ID
    val id: Int,
    val success: Boolean,
) {
}
