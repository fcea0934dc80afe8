package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 查询订正本
 */
@Keep
data class HorizonQueryHandWritingReportMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.QUERY_HAND_WRITING_REPORT,
    val id: Int,
    val queryReportType: HorizonQueryReportType
)
