/*
 * Pairs one component id with its operation history; both may be null.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class TeachingToolOperateRecord(
    val componentId: String?, // 交互式板书id
    val operate: String?, // 操作历史记录
)
