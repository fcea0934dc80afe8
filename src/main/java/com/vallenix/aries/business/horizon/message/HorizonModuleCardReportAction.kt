/*
 * Gives each module card report action a fixed lowercase string value.
 */
package com.vallenix.aries.business.horizon.message

/**
 * 模块卡片的
 * 翻面-flip
 * 收藏-collect
 */
enum class HorizonModuleCardReportAction(val value: String) {
    FLIP("flip"),
    COLLECT("collect")
}
