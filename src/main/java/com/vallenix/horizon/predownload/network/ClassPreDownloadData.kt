/*
 * The top-level response: a nullable list of resource units, each grouping downloadable resources.
 */
package com.vallenix.horizon.predownload.network

import com.vallenix.android.aries.dp.common.service.data.BaseData

class ClassPreDownloadData(
    val classResources: List<RoomResourceUnit>?
) : BaseData()
