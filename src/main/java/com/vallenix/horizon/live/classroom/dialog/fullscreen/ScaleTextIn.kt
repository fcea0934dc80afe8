/*
 * Animates the text scale linearly to 0.3 over 250 ms and suspends the caller until the tween
 * finishes or is cancelled.
 */
package com.vallenix.horizon.live.classroom.dialog.fullscreen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlin.time.Duration.Companion.seconds

suspend fun scaleTextIn(textScale: Animatable<Float, AnimationVector1D>) {
    // The target is fixed, so repeated calls always end at the same 0.3 scale.
    textScale.animateTo(
        0.3f,
        tween(
            1.seconds.inWholeMilliseconds.toInt() / 4, // 转换为毫秒
            easing = LinearEasing
        )
    )
}
