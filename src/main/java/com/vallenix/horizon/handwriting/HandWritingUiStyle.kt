package com.vallenix.horizon.handwriting

/**
 * 手写板的 UI 风格。
 */
enum class HandWritingUiStyle {
    Live,
    Homework,
}
