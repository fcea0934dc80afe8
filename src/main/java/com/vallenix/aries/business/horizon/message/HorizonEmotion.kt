/*
 * Pairs an emotion type with its start time, in milliseconds after the audio starts.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonEmotion(
    val type: HorizonEmotionType, // 表情枚举

    val startOffset: Int // (相对语音开始的)开始时间（毫秒），不一定从0ms开始
)
