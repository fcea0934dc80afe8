package com.vallenix.aries.business.horizon.message

/**
 * 渲染媒体类型
 */
enum class HorizonPresetMediaType(val value: Int) {
    /**
     * Each code is set explicitly, so reordering entries never changes value.
     */
    UNKNOWN_TYPE(0), // 未知类型
    AUDIO(1), // 语音
    VIDEO(2) // 视频
}
