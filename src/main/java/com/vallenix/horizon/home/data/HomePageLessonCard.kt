/*
 * Carries one lesson card: a non-null id, two status values and start and end times, nullable
 * texts, a main button's jump URL, and an optional list of feature buttons.
 */
package com.vallenix.horizon.home.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class HomePageLessonCard(
    val scheduleLessonId: Long,
    val status: UserLessonStatus,
    val displayStatus: LessonCardDisplayStatus,
    val dateText: String?,
    val timeText: String?,
    val startTime: Long,
    val endTime: Long,
    val topic: String?,
    val buttonText: String?,
    val buttonJumpUrl: String?,
    val toast: String?,
    val buttons: List<HomePageLessonFeature>?
) : BaseData()
