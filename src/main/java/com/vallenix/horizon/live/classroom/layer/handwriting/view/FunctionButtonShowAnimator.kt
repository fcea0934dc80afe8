/*
 * Plays the function-button show animation when a true signal arrives, moving the progress to 1
 * over 500 ms.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.flow.FlowCollector

class FunctionButtonShowAnimator(
    private val animatable: Animatable<Float, AnimationVector1D>,
) : FlowCollector<Boolean> {


    override suspend fun emit(value: Boolean) {
        animateWhenShown(value)
    }

    suspend fun animateWhenShown(shown: Boolean) {
        // A false does nothing, so progress never goes back. animateTo suspends until it finishes,
        // which holds back the next emit.
        if (shown) animatable.animateTo(1f, tween(500))
    }
}
