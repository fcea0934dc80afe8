/*
 * One resource entry: a numeric type code and a raw JSON payload that is parsed later according to
 * that type.
 */
package com.vallenix.horizon.predownload.network

import com.vallenix.android.aries.dp.common.service.data.BaseData
import com.google.gson.JsonObject

class RoomResource(
    val type: Int,
    val jsonValue: JsonObject
) : BaseData()
