package com.vallenix.android.aries.dp.common.bussiness.cocos.speech

/**
 * 操作类型
 *
 * @property value String
 */
enum class Operation(var value: String) {
    /**
     * This enum shares its name with the media Operation enum, so check imports.
     */
    START("start"),
    STOP("stop")
}
