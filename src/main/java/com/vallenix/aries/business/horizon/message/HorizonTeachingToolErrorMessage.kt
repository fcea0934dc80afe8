package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 页面教学工具错误消息
 * 【学生】->【服务端】
 */
@Keep
data class HorizonTeachingToolErrorMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.TEACHING_TOOL_ERROR,
    val toolNames: MutableList<String>?
)
