/*
 * Region entry with pinyin grouping flags; children defaults to null when not built.
 */
package com.vallenix.horizon.user_center.repository

data class DistrictRegion(
    val id: Int,
    val name: String,
    val regionType: String,
    val firstLetter: Char?,
    val isFirstInFirstLetter: Boolean,
    val children: List<DistrictRegion>? = null,
)
