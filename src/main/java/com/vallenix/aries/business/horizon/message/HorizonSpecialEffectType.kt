package com.vallenix.aries.business.horizon.message

/**
 * 特殊效果类型
 */
enum class HorizonSpecialEffectType(val value: Int) {
    // 未知
    SPECIAL_EFFECT_UNKNOWN(0),
    // 耳朵变大
    EAR_ENLARGED(301),
    // 头发变大
    HAIR_ENLARGED(302)
}
