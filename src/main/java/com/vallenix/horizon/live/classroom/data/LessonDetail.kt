/*
 * Wraps a lesson's classroom data, which is null when absent.
 */
package com.vallenix.horizon.live.classroom.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class LessonDetail(
    val classRoomInfoVO: ClassRoomInfoVO? = null, //课堂数据
) : BaseData()
