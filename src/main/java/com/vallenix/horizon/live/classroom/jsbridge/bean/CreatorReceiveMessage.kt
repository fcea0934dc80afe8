/*
 * Immutable record holding a message's integer type, string payload and id.
 */
package com.vallenix.horizon.live.classroom.jsbridge.bean

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class CreatorReceiveMessage(
    val type: Int,
    val payload: String,
    val messageId: Int
) : BaseData()
