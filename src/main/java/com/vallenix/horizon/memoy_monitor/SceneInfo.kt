/*
 * Immutable data holder pairing a scene's integer id with its name.
 */
package com.vallenix.horizon.memoy_monitor

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class SceneInfo(
    val id: Int,
    val name: String
) : BaseData()
