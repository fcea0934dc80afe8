/*
 * Entry settings for a classroom: whether the three-panel layout is enabled.
 */
package com.vallenix.horizon.live.classroom.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class ClassroomEntryConfig(
    val threePanelEnable: Boolean
) : BaseData()
