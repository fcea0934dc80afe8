/*
 * Plain payload pairing a numeric message type with an optional payload.
 */
package com.vallenix.horizon.live.classroom.jsbridge.bean

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class DownwardNativeMessage(val messageType: Int, val messagePayload: Any? = null) : BaseData()
