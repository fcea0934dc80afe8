/*
 * Downward acknowledgement whose type defaults to MEDIA_ACK, holding its own id and a
 * mediaMessageId.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonMediaAckMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.MEDIA_ACK,
    val id: Int,
    val mediaMessageId: Int
)
