package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 通知客户端展示特殊效果
 */
@Keep
data class HorizonSpecialEffectMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.SPECIAL_EFFECT,
    val id: Int,
    val effectType: HorizonSpecialEffectType
)
