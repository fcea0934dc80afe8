/*
 * One section resource: its kind, an optional resource string and a HorizonCocosIp value.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonSectionResource(
    val resourceType: HorizonSectionResourceType,
    val resource: String?,
    val cocosIp: HorizonCocosIp
)
