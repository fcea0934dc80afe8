package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 进度渲染消息
 */
@Keep
data class HorizonProgressUpdateMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.PROGRESS_UPDATE,
    val id: Int,
    val progress: Int,
    val excess: Boolean
)
