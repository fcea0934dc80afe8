/*
 * JSON form that the store writes. Strokes for each area are kept as Base64 protobuf strings.
 */
package com.vallenix.horizon.webapp.jsbridge.homework

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class StoredHandWritingContent(
    val version: Int,
    val currentStrokePadAreaId: String,
    val currentStrokePadScrollYRatio: Float,
    val strokesByAreaId: Map<String, List<String>>,
) : BaseData()
