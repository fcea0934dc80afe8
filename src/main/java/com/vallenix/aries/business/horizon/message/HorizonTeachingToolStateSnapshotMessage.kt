package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 上行转发消息, 交互式板书状态消息
 */
@Keep
data class HorizonTeachingToolStateSnapshotMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.TEACHING_TOOL_STATE_SNAPSHOT,
    val id: String?, // 交互式板书id
    val stateSnapshot: String?, // 状态数据快照
)
