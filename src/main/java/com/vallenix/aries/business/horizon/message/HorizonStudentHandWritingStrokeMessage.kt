package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 上行转发消息, 板书笔迹属性
 */
@Keep
data class HorizonStudentHandWritingStrokeMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.STUDENT_HAND_WRITING_STROKE,
    val componentId: String?, // 题目id
    val areaId: String?, // 答题区id
    val stroke: String?, // 笔迹内容
    val scrollTop: Float,
)
