package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 开始倒计时消息
 */
@Keep
data class HorizonCountdownStartMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.COUNTDOWN_START,

    val id: Int,
    // 题目总时间
    val seconds: Int,
    val componentId: String?,
    // 时间戳
    val startTime: Int,
) {
}
