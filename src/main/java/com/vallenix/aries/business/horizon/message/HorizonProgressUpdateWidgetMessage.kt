package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * Cocos widget进度渲染消息
 */
@Keep
data class HorizonProgressUpdateWidgetMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.PROGRESS_UPDATE_WIDGET,
    val id: Int,
    val progress: Int,
    val excess: Boolean
)
