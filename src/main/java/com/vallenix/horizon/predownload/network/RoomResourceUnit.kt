/*
 * A group of resource entries, where a null list is read as empty.
 */
package com.vallenix.horizon.predownload.network

import com.vallenix.android.aries.dp.common.service.data.BaseData

class RoomResourceUnit(
    val resources: List<RoomResource>?
) : BaseData()
