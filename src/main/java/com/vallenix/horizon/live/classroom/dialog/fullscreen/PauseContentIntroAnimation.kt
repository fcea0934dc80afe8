/*
 * Runs the pause screen's intro in three strict phases: background, avatar and text enter; after
 * 150 ms the hint and gesture enter; then endless pulsing. Each phase sits in its own
 * coroutineScope, so the next phase starts only after every coroutine started in the previous
 * scope has finished. animStateDelegate becomes Idle between the entry phases and the pulsing. The
 * rotation loop never ends, so the function never returns normally and stops only when the
 * caller's coroutine is cancelled.
 */
package com.vallenix.horizon.live.classroom.dialog.fullscreen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

suspend fun pauseContentIntroAnimation(
    bgAlpha: Animatable<Float, AnimationVector1D>,
    avatarTranslateY: Animatable<Float, AnimationVector1D>,
    avatarScale: Animatable<Float, AnimationVector1D>,
    avatarAlpha: Animatable<Float, AnimationVector1D>,
    textScale: Animatable<Float, AnimationVector1D>,
    textAlpha: Animatable<Float, AnimationVector1D>,
    hintScale: Animatable<Float, AnimationVector1D>,
    hintAlpha: Animatable<Float, AnimationVector1D>,
    gestureScale: Animatable<Float, AnimationVector1D>,
    gestureAlpha: Animatable<Float, AnimationVector1D>,
    animStateDelegate: MutableState<PauseAnimState>,
    gestureTranslateY: Animatable<Float, AnimationVector1D>,
    gestureRotate: Animatable<Float, AnimationVector1D>,
) {
    // 背景、头像、文字的进入动画
    coroutineScope {
        startPauseContentEnterAnimations(
            bgAlpha,
            avatarTranslateY,
            avatarScale,
            avatarAlpha,
            textScale,
            textAlpha
        )
    }
    // 0.15s后出现提示、手势
    delay(150L)
    coroutineScope {
        animatePauseContentIn(
            hintScale,
            hintAlpha,
            gestureScale,
            gestureAlpha
        )
    }
    // This is set only after both entry phases finish, so Idle means the content is fully shown
    // while the loops below keep running.
    animStateDelegate.value = PauseAnimState.Idle
    // 呼吸动画，无限复用
    coroutineScope {
        // The five loops run concurrently, and a failure in any one of them cancels its siblings.
        launch {
            pulseHintScale(hintScale)
        }
        launch {
            pulseHintAlpha(hintAlpha)
        }
        launch {
            pulseGestureScale(gestureScale)
        }
        launch {
            pulseGestureTranslateY(gestureTranslateY)
        }
        launch {
            while (true) {
                // One rotation cycle takes 1667 ms to reach -15f and 1000 ms to return to 0f, so
                // it repeats every 2667 ms.
                gestureRotate.animateTo(
                    -15f,
                    tween(
                        1667,
                        easing = FastOutSlowInEasing
                    )
                )
                // 1s
                gestureRotate.animateTo(
                    0f,
                    tween(
                        1.seconds.inWholeMilliseconds.toInt(), // 转换为毫秒
                        easing = FastOutSlowInEasing
                    )
                )
            }
        }
    }
}
