/*
 * Names one handwriting area and its image; every field may be null.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonHandWritingItem(
    val areaId: String?,
    val name: String?,
    val imageUrl: String?,
)
