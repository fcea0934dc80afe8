package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 请求展示答案
 */
@Keep
data class HorizonCocosShowAnswerMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.COCOS_SHOW_ANSWER,
    val cocosId: String?,
    /**展示答案组件*/
    val componentId: String?,
)
