/*
 * Carries a module card report action with a nullable id; its type defaults to MODULE_CARD_REPORT.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonModuleCardReportMessage(
    val id: String?,
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.MODULE_CARD_REPORT,
    val action: HorizonModuleCardReportAction,
)
