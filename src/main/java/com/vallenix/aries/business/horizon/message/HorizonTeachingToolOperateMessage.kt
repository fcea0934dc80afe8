package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 上行转发消息, 交互式板书操作事件消息
 */
@Keep
data class HorizonTeachingToolOperateMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.TEACHING_TOOL_OPERATE,
    val id: String?, // 交互式板书id
    val eventDescription: String?, // 交互事件描述
    val triggerSubmit: Boolean?, // 是否触发交卷
    val stateSnapshot: String?, // 状态数据快照
)
