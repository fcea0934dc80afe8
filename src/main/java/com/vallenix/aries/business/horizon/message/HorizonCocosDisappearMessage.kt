package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 地平线，上行转发的cocos不见了消息
 */
@Keep
data class HorizonCocosDisappearMessage(val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.COCOS_DISAPPEAR,
                                        val cocosId: String?, val componentId: String?)
