/*
 * Enumerates the two sources a student bubble can have: Mute and Noise.
 */
package com.vallenix.horizon.live.classroom.module.three_panel

enum class StudentBubbleSource {
    Mute,
    Noise,
}
