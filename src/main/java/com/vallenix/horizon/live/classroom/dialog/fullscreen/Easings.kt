package com.vallenix.horizon.live.classroom.dialog.fullscreen

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing

/**
 * Curves of the pause hint's loop: the gesture and hint ease in and out of each 1333 ms pulse and
 * come in with a fast start and a soft stop.
 */
internal object Easings {
    private val pulse = CubicBezierEasing(0.333f, 0f, 0.667f, 1f)
    private val enter = CubicBezierEasing(0.333f, 0f, 0.333f, 0.997f)

    fun pulseEasing(): Easing = pulse

    fun enterEasing(): Easing = enter
}
