/*
 * Reports a state for prepared media, pairing the media message id with its type and state enums.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonPreparedMediaStateMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.PREPARED_MEDIA_STATE,
    val mediaMessageId: Int,
    val mediaType:HorizonPreparedMediaType,
    val mediaState: HorizonPreparedMediaState
)
