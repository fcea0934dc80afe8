/*
 * A downward message naming prepared audio by id and a nullable url; its type defaults to
 * PREPARED_AUDIO.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonPreparedAudioMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.PREPARED_AUDIO,
    val id: Int,
    val url: String?
)
