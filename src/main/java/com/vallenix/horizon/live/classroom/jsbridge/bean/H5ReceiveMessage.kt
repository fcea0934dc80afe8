/*
 * Immutable record of message type, payload, subtype and id.
 */
package com.vallenix.horizon.live.classroom.jsbridge.bean

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class H5ReceiveMessage(
    val type: Int,
    val payload: String,
    val subType: Int = 0,
    val messageId: Int
) : BaseData()
