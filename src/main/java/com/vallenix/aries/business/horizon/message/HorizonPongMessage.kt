/*
 * Upward PONG message with the same pingTimestamp and seq fields as the downward ping.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonPongMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.PONG,
    val pingTimestamp: Long,
    val seq: Long
)
