/*
 * Animates the hint scale linearly to 0.3 over 250 ms (1000 ms divided by 4) and returns once the
 * tween completes.
 */
package com.vallenix.horizon.live.classroom.dialog.fullscreen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlin.time.Duration.Companion.seconds

suspend fun scaleHintIn(hintScale: Animatable<Float, AnimationVector1D>) {
    // Any animation in progress on hintScale is cancelled.
    hintScale.animateTo(
        0.3f,
        tween(
            1.seconds.inWholeMilliseconds.toInt() / 4, // 转换为毫秒
            easing = LinearEasing
        )
    )
}
