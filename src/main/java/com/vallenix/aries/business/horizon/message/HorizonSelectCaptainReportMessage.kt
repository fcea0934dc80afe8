package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 发送选谁当队长结果
 */
@Keep
data class HorizonSelectCaptainReportMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.SELECT_CAPTAIN_REPORT,
    val userCaptain: Boolean
)
