/*
 * Upward forward message with no payload beyond its default SECTION_RESOURCE_DISPLAY_FINISH type
 * tag.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonSectionResourceDisplayFinishMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.SECTION_RESOURCE_DISPLAY_FINISH
)
