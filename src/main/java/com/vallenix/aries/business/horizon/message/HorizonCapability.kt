package com.vallenix.aries.business.horizon.message

/**
 * 客户端支持的能力列表。
 */
enum class HorizonCapability(val value: Int) {
    /**
     * 是否请求手写的历史数据。
     */
    HANDWRITING_STROKE_RESUME(1),
}
