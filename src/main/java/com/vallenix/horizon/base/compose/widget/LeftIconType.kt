/*
 * Selects the leading icon Toolbar draws; ArrowLeft is its only value.
 */
package com.vallenix.horizon.base.compose.widget

enum class LeftIconType {
    ArrowLeft
}
