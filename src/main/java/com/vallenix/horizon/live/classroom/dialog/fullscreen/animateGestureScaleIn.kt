/*
 * Grows the gesture scale to 1 over 333 ms and returns once the animation ends.
 */
package com.vallenix.horizon.live.classroom.dialog.fullscreen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun animateGestureScaleIn(
    gestureScale: Animatable<Float, AnimationVector1D>,
) {
    // Starts at once with no delay, shaped by the enter easing.
    gestureScale.animateTo(1f, tween(333, 0, Easings.enterEasing()))
}
