package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 发送学生 Cocos 判定结果给服务端
 */
@Keep
data class HorizonStudentCocosReportMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.STUDENT_COCOS_REPORT,
    val correct: Boolean,
    val componentId: String?,
    val llmInput: String?,
    val reportType: HorizonStudentReportType,
    val queryId: Int
)
