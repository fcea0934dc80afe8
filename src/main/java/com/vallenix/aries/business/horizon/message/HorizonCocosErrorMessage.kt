package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 地平线，上行转发的cocos错误消息
 */
@Keep
data class HorizonCocosErrorMessage(val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.COCOS_ERROR,
                                    val errorReason: HorizonCocosErrorReason, val componentId: String?,
                                    val cocosId: String?)
