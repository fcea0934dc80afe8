/*
 * Downward section-over-end message that carries only its type tag and an id.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonSectionOverEndMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.SECTION_OVER_END,
    val id: Int
)
