/*
 * Lists class-break phases, each mapped to an integer code in value.
 */
package com.vallenix.aries.business.horizon.message

/**
 * 地平线，课间休息类型
 */
enum class HorizonClassBreakType(val value: Int) {

    CLASS_BREAK_UNKNOWN(0),

    CLASS_BREAK_START(1),

    CLASS_BREAK_END(2)
}
