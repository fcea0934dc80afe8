/*
 * Bobs the gesture offset between 16 and 0 in 1333 ms legs, never returning until its coroutine is
 * cancelled.
 */
package com.vallenix.horizon.live.classroom.dialog.fullscreen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun pulseGestureTranslateY(
    gestureTranslateY: Animatable<Float, AnimationVector1D>,
) {
    // Moves to 16 first from the current offset, so each loop round trip then lasts 2666 ms.
    gestureTranslateY.animateTo(16f, tween(1333, 0, Easings.pulseEasing()))
    while (true) {
        gestureTranslateY.animateTo(0f, tween(1333, 0, Easings.pulseEasing()))
        gestureTranslateY.animateTo(16f, tween(1333, 0, Easings.pulseEasing()))
    }
}
