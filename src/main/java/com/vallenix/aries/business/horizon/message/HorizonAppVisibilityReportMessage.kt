/*
 * Upward message that reports app visibility; the type defaults to APP_VISIBILITY_REPORT, so
 * callers give only the status.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonAppVisibilityReportMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.APP_VISIBILITY_REPORT,
    val status: HorizonAppVisibilityStatus,
)
