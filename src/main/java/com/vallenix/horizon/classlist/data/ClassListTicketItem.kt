/*
 * Holds an optional booking tip and an optional ticket summary, and either may be null.
 */
package com.vallenix.horizon.classlist.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class ClassListTicketItem(
    val needBookingTip: NeedBookingTip?,
    val userLessonTicket: TicketSummary?
) : BaseData()
