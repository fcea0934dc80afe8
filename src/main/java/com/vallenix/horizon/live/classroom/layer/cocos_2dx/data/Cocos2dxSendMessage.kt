package com.vallenix.horizon.live.classroom.layer.cocos_2dx.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

/**
 * 向Cocos发消息的实体类
 */
data class Cocos2dxSendMessage (
    val type: Int,
    val payload: String,
    val subType: Int,
    val widgetId: Int,
    val messageId: Int
): BaseData()
