package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 学生退出课程
 * 上行
 */
@Keep
data class HorizonExitClassRoomMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.STUDENT_EXIT, // 类型为STUDENT_EXIT

    val exitReason: HorizonExitClassRoomReasonType // 退出所相关的原因
)
