package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 老师媒体播放结束消息
 * 【服务端】->【学生】
 */
@Keep
data class HorizonTeacherMediaOverMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.TEACHER_MEDIA_OVER,
    val id: Int,
    val mediaId: Int
)
