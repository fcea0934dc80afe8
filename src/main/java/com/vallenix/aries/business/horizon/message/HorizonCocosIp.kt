package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * [HorizonDownwardMessageType.COCOS_IP]
 *
 * cocos辅导课ui
 */
@Keep
data class HorizonCocosIp(
    /**是否展示*/
    val display: Boolean,
    /**模板id*/
    val templateId: Int,
)
