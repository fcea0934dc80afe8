/*
 * Three performance levels in the order High, Medium, Low, so High has ordinal 0.
 */
package com.vallenix.horizon.base.utils

enum class PerformanceLevel {
    High, Medium, Low
}
