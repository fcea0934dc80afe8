package com.vallenix.horizon.live.classroom.dialog.fullscreen

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

/**
 * Curves of the pause dialog's enter and leave animations.
 */
internal object PauseEasings {
    private val enter = CubicBezierEasing(0.333f, 0f, 0.333f, 0.997f)
    private val settle = CubicBezierEasing(0.33f, 0f, 0.29f, 0.99f)
    private val gestureScale = CubicBezierEasing(0.333f, 0f, 0.667f, 1f)

    fun enterEasing(): Easing = enter

    fun fadeEasing(): Easing = LinearEasing

    fun settleEasing(): Easing = settle

    fun gestureScaleEasing(): Easing = gestureScale
}
