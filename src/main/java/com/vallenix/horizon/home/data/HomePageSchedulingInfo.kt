/*
 * Wraps one nullable tip string for home-page scheduling data.
 */
package com.vallenix.horizon.home.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class HomePageSchedulingInfo(
    val tip: String?
) : BaseData()
