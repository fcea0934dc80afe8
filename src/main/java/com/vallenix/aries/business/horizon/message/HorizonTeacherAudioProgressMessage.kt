package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 更新老师音频进度消息
 */
@Keep
data class HorizonTeacherAudioProgressMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.TEACHER_AUDIO_PROGRESS,
    val audioMessageId: Int,
    val audioCurrentTime: Int
)
