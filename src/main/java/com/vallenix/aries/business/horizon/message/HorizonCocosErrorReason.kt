/*
 * Enumerates cocos failure causes, each carrying a fixed integer code in value.
 */
package com.vallenix.aries.business.horizon.message

/**
 * cocos 错误原因枚举
 */
enum class HorizonCocosErrorReason(val value: Int) {
    /**
     * Code 0 covers causes that are neither resource loading nor scene logic.
     */
    UNKNOWN_REASON(value = 0),
    RESOURCE_LOAD_ERROR(value = 1),//资源加载错误
    INNER_LOGIC_ERROR(value = 2),//cocos场景内部逻辑报错
}
