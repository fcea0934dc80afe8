/*
 * Carries one week name, which is an empty string when not given.
 */
package com.vallenix.horizon.classlist.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class ClassListWeekNameItem(
    val weekName: String = "",
) : BaseData()
