/*
 * Reports an image error upward; type defaults to IMAGE_ERROR, so callers pass only llmInput and
 * extraInfo.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonImageErrorMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.IMAGE_ERROR,
    val llmInput: String?,
    val extraInfo: String?
)
