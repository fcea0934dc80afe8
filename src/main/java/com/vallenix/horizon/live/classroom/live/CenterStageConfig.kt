/*
 * Holds center-stage settings, with defaults: enabled, face size 0.3, speed 1.0.
 */
package com.vallenix.horizon.live.classroom.live

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class CenterStageConfig(
    val sdkEnabled: Boolean = true,
    val faceSize: Float = 0.3f,
    val speed: Float = 1.0f
) : BaseData()
