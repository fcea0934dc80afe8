/*
 * Fades a background alpha Animatable to fully transparent, suspending the caller until the tween
 * ends or is cancelled.
 */
package com.vallenix.horizon.live.classroom.dialog.fullscreen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlin.time.Duration.Companion.seconds

suspend fun fadeOutBackground(bgAlpha: Animatable<Float, AnimationVector1D>) {
    // 1000 ms divided by 4 gives a 250 ms tween, and starting it cancels any animation already
    // running on bgAlpha.
    bgAlpha
        .animateTo(0f, tween(1.seconds.inWholeMilliseconds.toInt() / 4, easing = FastOutSlowInEasing))
}
