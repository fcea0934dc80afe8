package com.vallenix.horizon.live.classroom.layer.cocos_2dx.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

/**
 * 从Cocos收消息的实体类
 */
data class Cocos2dxReceiveMessage(
    val type: Int,
    val payload: String,
    val messageId: Int,
): BaseData()
