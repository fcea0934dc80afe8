/*
 * Bundles the booking list, an optional introduction and ticket card, a timer that defaults to
 * zero, and a nullable title.
 */
package com.vallenix.horizon.classlist.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class LessonHomeResponse(
    val bookingList: List<ClassListBookingItem>,
    val introduction: ClassListIntroductionItem?,
    val ticketCard: ClassListTicketItem?,
    val timer: Long = 0,
    val title: String? = "",
) : BaseData()
