package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

// 下行，表情控制类消息
@Keep
data class HorizonEmotionWidgetMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.EMOTION_WIDGET, // 类型为EMOTION_WIDGET

    val id: Int,

    val emotions: List<HorizonEmotion>? // 表情数据
)
