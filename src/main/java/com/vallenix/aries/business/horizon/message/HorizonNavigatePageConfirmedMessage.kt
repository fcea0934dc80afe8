/*
 * Holds a confirmed page number, tagged by default with the NAVIGATE_PAGE_CONFIRMED message type.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonNavigatePageConfirmedMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.NAVIGATE_PAGE_CONFIRMED,
    val page: Int,
)
