/*
 * One entry in a lesson card's buttons list, with nullable key, text and schema and non-null
 * red-point and enabled flags.
 */
package com.vallenix.horizon.home.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class HomePageLessonFeature(
    val key: String?,
    val showRedPoint: Boolean,
    val text: String?,
    val schema: String?,
    val enabled: Boolean
) : BaseData()
