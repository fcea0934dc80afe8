package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 查询cocos渲染
 */
@Keep
data class HorizonQueryCocosReportMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.QUERY_COCOS_REPORT,
    val id: Int,
    val queryReportType: HorizonQueryReportType
)
