package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * [HorizonUpwardForwardMessageType.CLIENT_CONNECT]
 */
@Keep
data class HorizonClientConnectMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.CLIENT_CONNECT,
    val connectType: HorizonClientConnectType,
    val enableHeartbeat: Boolean,
)
