/*
 * Wraps an optional list of RoleData entries as a rank list.
 */
package com.vallenix.horizon.live.classroom.layer.cocos_2dx.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

/**
 * rankList defaults to null, not an empty list.
 */
data class RankListData(
    val rankList: List<RoleData>? = null,
): BaseData()
