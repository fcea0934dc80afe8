package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

// 下行，表情消息
@Keep
data class HorizonEmotionMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.EMOTION, // 类型为EMOTION

    val id: Int, // 唯一标识
    val audioMessageId: Int, // 关联的音频的id

    val emotions: List<HorizonEmotion>? // 表情数据
)
