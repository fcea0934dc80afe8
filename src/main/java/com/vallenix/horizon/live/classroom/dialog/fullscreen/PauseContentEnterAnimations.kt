/*
 * Starts an enter animation by launching six child coroutines in the receiver scope, one per
 * Animatable, so all of them begin at once and run in parallel. Only the text-alpha job is
 * returned, so callers can follow just that one animation.
 */
package com.vallenix.horizon.live.classroom.dialog.fullscreen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.startPauseContentEnterAnimations(
    bgAlpha: Animatable<Float, AnimationVector1D>,
    avatarTranslateY: Animatable<Float, AnimationVector1D>,
    avatarScale: Animatable<Float, AnimationVector1D>,
    avatarAlpha: Animatable<Float, AnimationVector1D>,
    textScale: Animatable<Float, AnimationVector1D>,
    textAlpha: Animatable<Float, AnimationVector1D>
): Job {
    // Every animateTo starts from the Animatable's current value, so the caller must set the
    // starting values before calling.
    launch {
        bgAlpha.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 333,
                delayMillis = 0,
                easing = PauseEasings.fadeEasing()
            )
        )
    }
    launch {
        // Slides the avatar from the caller's offset back to its resting position at 0.
        avatarTranslateY.animateTo(
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = 333,
                delayMillis = 0,
                easing = PauseEasings.enterEasing()
            )
        )
    }
    launch {
        // Overshoots slightly, then settles back to full size.
        avatarScale.animateTo(
            targetValue = 1.02f,
            animationSpec = tween(
                durationMillis = 333,
                delayMillis = 0,
                easing = PauseEasings.enterEasing()
            )
        )
        // This second tween starts only after the first one returns, so the avatar scale takes 333
        // + 167 = 500 ms in total.
        avatarScale.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 167,
                delayMillis = 0,
                easing = PauseEasings.settleEasing()
            )
        )
    }
    launch {
        // Alpha takes half as long as the motion, so the avatar is fully opaque at 167 ms while it
        // is still moving.
        avatarAlpha.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 167
            )
        )
    }
    launch {
        textScale.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 333,
                delayMillis = 0,
                easing = PauseEasings.enterEasing()
            )
        )
    }
    // The returned Job covers only this 167 ms fade. Joining it does not wait for the 333 ms and
    // 500 ms animations, and cancelling it leaves the other five running.
    return launch {
        textAlpha.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 167
            )
        )
    }
}
