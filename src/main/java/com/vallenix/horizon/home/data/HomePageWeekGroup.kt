/*
 * Pairs one week type with the lesson cards listed under it.
 */
package com.vallenix.horizon.home.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class HomePageWeekGroup(
    val weekType: LessonCardWeekType,
    val lessons: List<HomePageLessonCard>
) : BaseData()
