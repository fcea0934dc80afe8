package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * [HorizonUpwardForwardMessageType.CREATE_COUNTDOWN]
 */
@Keep
data class HorizonCreateCountDownMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.CREATE_COUNTDOWN,
    val componentId: String?,
    val limitSeconds: Long,
)
