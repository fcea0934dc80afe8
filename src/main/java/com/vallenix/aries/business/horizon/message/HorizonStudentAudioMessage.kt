package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 发送用户音频数据帧
 */
@Keep
data class HorizonStudentAudioMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.STUDENT_AUDIO,
    val packetIndex: Int,
    val packet: String?,
)
