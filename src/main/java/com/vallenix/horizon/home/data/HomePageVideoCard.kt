/*
 * Holds a video card's integer type plus nullable title, video URL and cover URL.
 */
package com.vallenix.horizon.home.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class HomePageVideoCard(
    val cardType: Int,
    val title: String?,
    val videoUrl: String?,
    val coverUrl: String?
) : BaseData()
