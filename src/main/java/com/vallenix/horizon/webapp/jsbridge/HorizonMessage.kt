package com.vallenix.horizon.webapp.jsbridge

import com.vallenix.android.aries.dp.common.service.data.BaseData

/**
 * Horizon统一消息
 */
class HorizonMessage(
    val url: String? = null,
    val params: Map<String, Any?>? = null
) : BaseData()
