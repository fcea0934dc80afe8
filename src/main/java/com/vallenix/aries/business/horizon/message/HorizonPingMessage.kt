/*
 * Downward PING message carrying a timestamp and a sequence number.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonPingMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.PING,
    val pingTimestamp: Long,
    val seq: Long,
)
