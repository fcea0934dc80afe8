/*
 * Downward message delivering a section's resources under an id as a nullable list of
 * HorizonSectionResource entries.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonSectionResourceMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.SECTION_RESOURCE,
    val id: Int,
    val resources: List<HorizonSectionResource>?
)
