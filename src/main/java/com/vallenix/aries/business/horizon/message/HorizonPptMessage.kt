/*
 * A downward PPT message with an id, a page number, and nullable lists of key/value params and
 * section resources.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonPptMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.PPT,
    val id: Int,
    val pptPage: Int,
    val params: List<HorizonPptParam>?,
    val resources: List<HorizonSectionResource>?,
)
