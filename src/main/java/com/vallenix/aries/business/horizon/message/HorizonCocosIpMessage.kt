package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * [HorizonDownwardMessageType.COCOS_IP]
 *
 * cocos辅导课ui
 */
@Keep
data class HorizonCocosIpMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.COCOS_IP,
    val id: Int,
    val horizonCocosIp: HorizonCocosIp,
)
