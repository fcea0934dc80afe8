/*
 * Groups lesson cards by week, with a current lesson id and a nullable block reminder.
 */
package com.vallenix.horizon.home.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class HomePageScheduleArea(
    val weekGroups: List<HomePageWeekGroup>,
    val currentScheduleLessonId: Long,
    val blockReminder: HomePageLessonBlockReminder?
) : BaseData()
