/*
 * Each style fixes isWhiteCard; only Borderless is not a white card.
 */
package com.vallenix.horizon.home.data

enum class LessonClassStyle(val isWhiteCard: Boolean) {
    Borderless(false),
    DeepWhite(true),
    LightWhite(true)
}
