/*
 * Holds the decoded home page reply, one field for each section of the page.
 */
package com.vallenix.horizon.home.repository

import com.vallenix.android.aries.dp.common.service.data.BaseData
import com.vallenix.horizon.home.data.HomePageEnrollCard
import com.vallenix.horizon.home.data.HomePageGuideCard
import com.vallenix.horizon.home.data.HomePagePopupNotice
import com.vallenix.horizon.home.data.HomePageScheduleArea
import com.vallenix.horizon.home.data.HomePageSchedulingInfo
import com.vallenix.horizon.home.data.HomePageVideoCard
import com.vallenix.horizon.home.data.HomePageViewAll

/**
 * Every section is nullable, so callers must handle any section being absent. Only timer is a
 * non-null Long.
 */
data class HomePageResponse(
    val title: String?,
    val viewAll: HomePageViewAll?,
    val timer: Long,
    val schedulingInfo: HomePageSchedulingInfo?,
    val videoCard: HomePageVideoCard?,
    val enrollCard: HomePageEnrollCard?,
    val guideCard: HomePageGuideCard?,
    val scheduleArea: HomePageScheduleArea?,
    val popupNotice: HomePagePopupNotice?,
) : BaseData()
