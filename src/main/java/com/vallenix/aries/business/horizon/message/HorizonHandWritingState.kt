/*
 * Groups nullable handwriting areas under one component, with a non-null integer limit.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonHandWritingState(
    val componentId: String?,
    val areas: List<HorizonHandWritingItem>?,
    val limitSeconds: Int
)
