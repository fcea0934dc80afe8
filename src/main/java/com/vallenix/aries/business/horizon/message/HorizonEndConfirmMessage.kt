package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * [HorizonUpwardForwardMessageType.END_CONFIRM]
 */
@Keep
data class HorizonEndConfirmMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.END_CONFIRM,

    val roundIndex: Long,
)
