/*
 * Region tree node from the region response; children nest deeper levels and may be null.
 */
package com.vallenix.horizon.user_center.network

import com.vallenix.android.aries.dp.common.service.data.BaseData

class RegionInfo(
    val id: Int,
    val name: String,
    val regionType: String,
    val pinyin: String?,
    val children: List<RegionInfo>?,
) : BaseData()
