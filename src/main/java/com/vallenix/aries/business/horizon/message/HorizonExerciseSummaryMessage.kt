package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

// 下行，练习总结消息
@Keep
data class HorizonExerciseSummaryMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.EXERCISE_SUMMARY, // 类型为EXERCISE_SUMMARY

    val id: Int, // 唯一ID

    val title: String?, // 标题
    val audioUrl: String?, // 音频url
    val assessments: List<HorizonAssessment>?, // 回答反馈内容列表

    val phonemesJson: String?,

    val role: String?
)
