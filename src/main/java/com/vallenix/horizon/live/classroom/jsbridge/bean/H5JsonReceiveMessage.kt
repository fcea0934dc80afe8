package com.vallenix.horizon.live.classroom.jsbridge.bean

import com.vallenix.android.aries.dp.common.service.data.BaseData

/**
 * @param type 消息类型
 * @param payload 消息内容
 */
data class H5JsonReceiveMessage(val type: Int, val payload: DownwardNativeMessage) : BaseData()
