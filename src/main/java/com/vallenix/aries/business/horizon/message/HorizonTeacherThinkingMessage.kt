package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 老师在思考消息
 * 【服务端】->【学生】
 */
@Keep
data class HorizonTeacherThinkingMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.TEACHER_THINK,
    val id: Int
)
