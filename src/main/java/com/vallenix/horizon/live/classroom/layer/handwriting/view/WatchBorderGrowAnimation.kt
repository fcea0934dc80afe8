/*
 * Starts the function-button show animation once the border-grow progress passes 0.75. The
 * progress is observed through snapshotFlow and only changes in the threshold result are passed to
 * FunctionButtonShowAnimator.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Suspends until the calling coroutine is cancelled, because snapshotFlow never completes.
 */
suspend fun watchBorderGrowAnimation(
    borderGrowAnimationProgress: Animatable<Float, AnimationVector1D>,
    functionButtonShowAnimationProgress: Animatable<Float, AnimationVector1D>,
) {
    snapshotFlow {
        // The test is strictly greater than 0.75. For example, progress 0.5, 0.8, 1.0 gives false,
        // true, true, and distinctUntilChanged turns that into false, true, so the animation
        // starts once.
        borderGrowAnimationProgress.value > 0.75f
    }.distinctUntilChanged().collect(
        FunctionButtonShowAnimator(
            functionButtonShowAnimationProgress,
        )
    )
}
