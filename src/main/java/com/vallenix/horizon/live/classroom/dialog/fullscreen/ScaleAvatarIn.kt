/*
 * Animates the avatar scale to 0.3 with a linear 250 ms tween and suspends until the tween
 * finishes.
 */
package com.vallenix.horizon.live.classroom.dialog.fullscreen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlin.time.Duration.Companion.seconds

suspend fun scaleAvatarIn(avatarScale: Animatable<Float, AnimationVector1D>) {
    // Any animation already running on avatarScale is cancelled when this one starts.
    avatarScale
        .animateTo(
            0.3f,
            tween(
                1.seconds.inWholeMilliseconds.toInt() / 4, // 转换为毫秒
                easing = LinearEasing
            )
        )
}
