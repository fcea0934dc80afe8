/*
 * Makes the hint alpha pulse between 0.3 and 1, 1333 ms per leg, until its coroutine is cancelled.
 */
package com.vallenix.horizon.live.classroom.dialog.fullscreen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun pulseHintAlpha(
    hintAlpha: Animatable<Float, AnimationVector1D>,
) {
    hintAlpha.animateTo(0.3f, tween(1333, 0, Easings.pulseEasing()))
    // Never exits on its own; each pass fades up and back in 2666 ms.
    while (true) {
        hintAlpha.animateTo(1f, tween(1333, 0, Easings.pulseEasing()))
        hintAlpha.animateTo(0.3f, tween(1333, 0, Easings.pulseEasing()))
    }
}
