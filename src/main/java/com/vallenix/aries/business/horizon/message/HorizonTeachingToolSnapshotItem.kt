package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 交互式板书状态快照项
 */
@Keep
data class HorizonTeachingToolSnapshotItem(
    val id: String?, // 交互式板书id
    val toolType: String?, // 交互式板书类型
    val state: Any?, // 状态数据快照
)
