/*
 * Pairs a non-null available ticket count with its optional description and button text.
 */
package com.vallenix.horizon.classlist.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class TicketSummary(
    val availableCount: Int,
    val availableTicketCountDesc: String?,
    val buttonText: String?,
) : BaseData()
