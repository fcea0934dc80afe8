/*
 * Describes one cocos entry: its ids, interaction type, log text, start time and ResourceItem
 * list.
 */
package com.vallenix.horizon.hdownload.data

import androidx.annotation.Keep

@Keep
data class CocosItem(
    val cocosId: String,
    val id: Int,
    val interactionType: Int,
    val log: String,
    val resList: List<ResourceItem>,
    val startTime: Int
)
