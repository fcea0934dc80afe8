package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 关闭倒计时消息
 */
@Keep
data class HorizonCountdownCloseMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.COUNTDOWN_CLOSE,

    // 组件ID
    val id: Int,
) {
}
