package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 通知课堂内资源
 */
@Keep
data class HorizonSectionResourceWidgetMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.SECTION_RESOURCE_WIDGET,
    val id: Int,
    val resources: List<HorizonSectionResource>?
)
