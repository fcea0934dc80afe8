/*
 * Holds the texts of a booking tip, and every one of them is nullable.
 */
package com.vallenix.horizon.classlist.data

import android.os.Parcelable

import com.vallenix.android.aries.dp.common.service.data.BaseData

import kotlinx.parcelize.Parcelize

@Parcelize
data class NeedBookingTip(
    val availableTicketText: String?,
    val title: String?,
    val subTitle: String?,
    val validityPeriodText: String?,
    val buttonText: String?,
) : BaseData(), Parcelable
