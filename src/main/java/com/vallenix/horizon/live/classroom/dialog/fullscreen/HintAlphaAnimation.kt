/*
 * Fades the hint in by suspending while the given Animatable tweens to 1 over 167 ms with default
 * easing.
 */
package com.vallenix.horizon.live.classroom.dialog.fullscreen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun animateHintAlpha(
    hintAlpha: Animatable<Float, AnimationVector1D>,
) {
    hintAlpha.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 167
        )
    )
}
