package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 文本音频块的区间数据实体
 */
@Keep
data class HorizonTextAudioInterval(
    val text: String?,
    val startTime: Float,
    val endTime: Float
)
