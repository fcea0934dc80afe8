/*
 * Downward section-over message with an id and a flag for the last section.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonSectionOverMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.SECTION_OVER,
    val id: Int,
    val isLastSection: Boolean
)
