package com.vallenix.horizon.live.classroom.dialog.fullscreen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts the four entry animations side by side and returns the job of the last one.
 */
internal fun CoroutineScope.animatePauseContentIn(
    hintScale: Animatable<Float, AnimationVector1D>,
    hintAlpha: Animatable<Float, AnimationVector1D>,
    gestureScale: Animatable<Float, AnimationVector1D>,
    gestureAlpha: Animatable<Float, AnimationVector1D>,
): Job {
    // All four run as children of this scope, so cancelling the scope stops every one.
    launch { animateHintScale(hintScale) }
    launch { animateHintAlpha(hintAlpha) }
    launch { animateGestureScaleIn(gestureScale) }
    // Joining this job waits only for the 167 ms gesture fade, not the 333 ms gesture scale-in.
    return launch { animateGestureAlphaIn(gestureAlpha) }
}
