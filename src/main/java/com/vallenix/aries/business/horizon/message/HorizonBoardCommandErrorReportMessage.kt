package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * [HorizonUpwardForwardMessageType.BOARD_COMMAND_ERROR_REPORT]
 */
@Keep
data class HorizonBoardCommandErrorReportMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.BOARD_COMMAND_ERROR_REPORT,
    val errorType: HorizonBoardCommandErrorType,
    val componentId: String?,
    val componentType: String?,
)
