/*
 * Drives the pause dialog's enter transition as nine Animatable animations run side by side.
 * pauseEnterAnimations launches one child coroutine per Animatable inside coroutineScope, so all
 * start together and the call suspends until every one has finished. The private helpers here fade
 * the avatar, text, hint and gesture alphas to 0 after a short delay and shrink the gesture scale
 * to 0.3. fadeOutBackground and the scale-in functions supply the remaining steps.
 */
package com.vallenix.horizon.live.classroom.dialog.fullscreen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private suspend fun animateGestureScale(gestureScale: Animatable<Float, AnimationVector1D>) {
    // Moves the gesture scale from its current value to 0.3 over 250 ms along the curve from
    // PauseEasings.gestureScaleEasing.
    gestureScale.animateTo(0.3f, tween(250, easing = PauseEasings.gestureScaleEasing()))
}

private suspend fun animateAvatarAlpha(avatarAlpha: Animatable<Float, AnimationVector1D>) {
    // The 33 ms wait plus the 117 ms linear fade puts this alpha at 0 about 150 ms after launch;
    // the text, hint and gesture alphas use the same timing.
    delay(33)
    avatarAlpha.animateTo(0f, tween(117, easing = LinearEasing))
}

private suspend fun animateTextAlpha(textAlpha: Animatable<Float, AnimationVector1D>) {
    delay(33)
    textAlpha.animateTo(0f, tween(117, easing = LinearEasing))
}

private suspend fun animateHintAlphaOut(hintAlpha: Animatable<Float, AnimationVector1D>) {
    delay(33)
    hintAlpha.animateTo(0f, tween(117, easing = LinearEasing))
}

private suspend fun animateGestureAlpha(gestureAlpha: Animatable<Float, AnimationVector1D>) {
    delay(33)
    gestureAlpha.animateTo(0f, tween(117, easing = LinearEasing))
}

// Starts every animation concurrently in the current scope; yields the job of the last one.
suspend fun pauseEnterAnimations(
    bgAlpha: Animatable<Float, AnimationVector1D>,
    avatarScale: Animatable<Float, AnimationVector1D>,
    textScale: Animatable<Float, AnimationVector1D>,
    hintScale: Animatable<Float, AnimationVector1D>,
    gestureScale: Animatable<Float, AnimationVector1D>,
    avatarAlpha: Animatable<Float, AnimationVector1D>,
    textAlpha: Animatable<Float, AnimationVector1D>,
    hintAlpha: Animatable<Float, AnimationVector1D>,
    gestureAlpha: Animatable<Float, AnimationVector1D>,
): Job = coroutineScope {
    // Each launch is a child of coroutineScope, so the function returns only after all nine
    // complete, and an exception in one cancels the others and is rethrown to the caller.
    launch { fadeOutBackground(bgAlpha) }
    launch { scaleAvatarIn(avatarScale) }
    launch { scaleTextIn(textScale) }
    launch { scaleHintIn(hintScale) }
    launch { animateGestureScale(gestureScale) }
    launch { animateAvatarAlpha(avatarAlpha) }
    launch { animateTextAlpha(textAlpha) }
    launch { animateHintAlphaOut(hintAlpha) }
    launch { animateGestureAlpha(gestureAlpha) }
}
