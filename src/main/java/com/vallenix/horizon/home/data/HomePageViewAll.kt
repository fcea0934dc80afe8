/*
 * Holds a view-all link's text and target, plus an unread plan-adjust flag.
 */
package com.vallenix.horizon.home.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class HomePageViewAll(
    val text: String?,
    val jumpUrl: String?,
    val hasUnreadPlanAdjust: Boolean
) : BaseData()
