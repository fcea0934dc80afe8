package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * cocos dispatch event
 */
@Keep
data class HorizonCocosOperateEventMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.COCOS_OPERATE_EVENT,
    val cocosId: String?,
    /**触发事件*/
    val eventId: String?,
    /**接收组件*/
    val componentId: String?,
)
