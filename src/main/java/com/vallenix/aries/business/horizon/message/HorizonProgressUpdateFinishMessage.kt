package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 进度渲染完成消息
 */
@Keep
data class HorizonProgressUpdateFinishMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.PROGRESS_UPDATE_FINISH
)
