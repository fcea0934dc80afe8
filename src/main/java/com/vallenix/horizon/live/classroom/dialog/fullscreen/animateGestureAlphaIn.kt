/*
 * Fades the gesture alpha up to 1 over 167 ms and suspends until it ends.
 */
package com.vallenix.horizon.live.classroom.dialog.fullscreen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun animateGestureAlphaIn(
    gestureAlpha: Animatable<Float, AnimationVector1D>,
) {
    // Default tween easing with no delay; cancelling the caller's coroutine stops it midway.
    gestureAlpha.animateTo(1f, tween(167))
}
