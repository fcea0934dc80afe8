package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 开始讨论
 */
@Keep
data class HorizonDiscussStartMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.DISCUSS_START,

    // 组件ID
    val id: Int,
    // 题目总时间
    val seconds: Int,
    // 时间戳
    val startTime: Int,
) {
}
