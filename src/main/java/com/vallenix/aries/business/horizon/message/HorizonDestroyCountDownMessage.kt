package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * [HorizonUpwardForwardMessageType.DESTROY_COUNTDOWN]
 */
@Keep
data class HorizonDestroyCountDownMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.DESTROY_COUNTDOWN,
    val componentId: String?,
)
