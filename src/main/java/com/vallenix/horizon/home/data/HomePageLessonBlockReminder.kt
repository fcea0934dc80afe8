/*
 * A nullable title and message for a lesson block reminder.
 */
package com.vallenix.horizon.home.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class HomePageLessonBlockReminder(
    val title: String?,
    val message: String?,
) : BaseData()
