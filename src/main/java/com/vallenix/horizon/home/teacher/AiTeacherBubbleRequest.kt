/*
 * Request body for the bubble endpoint.
 */
package com.vallenix.horizon.home.teacher

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class AiTeacherBubbleRequest(
    val callCount: Int,
    val teacherState: String,
) : BaseData()
