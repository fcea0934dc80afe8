package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 上行转发消息, 上报交互式板书的状态快照
 */
@Keep
data class HorizonTeachingToolSnapshotReportMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.TEACHING_TOOL_SNAPSHOT_REPORT,
    val timestamp: Long,
    val snapshots: List<HorizonTeachingToolSnapshotItem>?,
)
