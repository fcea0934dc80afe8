/*
 * Scales the hint up to full size over 333 ms with the shared enter easing, suspending the caller
 * until the tween ends.
 */
package com.vallenix.horizon.live.classroom.dialog.fullscreen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun animateHintScale(
    hintScale: Animatable<Float, AnimationVector1D>
) {
    hintScale.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 333,
            delayMillis = 0,
            easing = PauseEasings.enterEasing()
        )
    )
}
