package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 视频渲染完成消息
 */
@Keep
data class HorizonPreparedVideoMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.PREPARED_VIDEO,
    val id: Int,
    val url: String?
)
