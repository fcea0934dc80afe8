/*
 * Draws a microphone indicator: a translucent card holding a mic icon, with a vertical level bar
 * over the icon's top center while the mic is not muted. The composable reads the state lambda in
 * two ways. A derived flag picks the icon and shows or hides the bar. A launched coroutine turns
 * each new state into a 150 ms animation of one level value, which drawAudioLevel reads at draw
 * time to fill the bar from the bottom.
 */
package com.vallenix.horizon.live.classroom.module.three_panel

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.vallenix.horizon.R.drawable as LiveDrawableRes

import com.vallenix.horizon.base.compose.UiScale
import com.vallenix.horizon.base.compose.AppShapes

import kotlinx.coroutines.flow.collectLatest

import androidx.compose.foundation.layout.wrapContentSize

@Composable
internal fun ThreePanelMicrophone(
    micState: () -> MicrophoneState,
    modifier: Modifier = Modifier,
) {
    // derivedStateOf lets this composable recompose only when the muted flag flips, not on every
    // level change; keying remember on micState rebuilds it when a different lambda is passed.
    val isMuted by remember(micState) {
        derivedStateOf {
            isMuted(micState)
        }
    }
    // Starts at 0, so the bar is empty until a non-muted state animates it; with no remember key
    // it keeps its value across micState changes.
    val audioLevel = remember {
        Animatable(0f)
    }
    LaunchedEffect(micState) {
        val animationSpec = tween<Float>(
            durationMillis = 150
        )
        // snapshotFlow emits only when micState() yields a value unequal to the last one;
        // collectLatest cancels an in-flight animateTo so the bar heads straight for the newest
        // target.
        snapshotFlow {
            micState()
        }.collectLatest {
            when (it) {
                // Muted leaves the level where it was; the bar is hidden while muted, and the next
                // state animates from that value.
                MicrophoneState.Muted -> {}
                MicrophoneState.Inactive -> {
                    audioLevel.animateTo(
                        targetValue = 0f,
                        animationSpec = animationSpec
                    )
                }

                // Speaking carries no measured level, so it shows a fixed 0.4 fill.
                MicrophoneState.Speaking -> {
                    audioLevel.animateTo(
                        targetValue = 0.4f,
                        animationSpec = animationSpec
                    )
                }

                is MicrophoneState.Level -> {
                    audioLevel.animateTo(
                        targetValue = it.level,
                        animationSpec = animationSpec
                    )
                }
            }
        }
    }
    // The outer 60×50 scaled card gets the translucent background, then wrapContentSize centers
    // the 25×31 icon area inside it, and children align within that inner area.
    Box(
        modifier = modifier
            .size(
                width = 60.dp * UiScale.current,
                height = 50.dp * UiScale.current,
            )
            .background(
                color = Color(0x33000000),
                shape = AppShapes.card()
            )
            .wrapContentSize()
            .size(
                width = 25.dp * UiScale.current,
                height = 31.dp * UiScale.current,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter = painterResource(
                id = if (isMuted) {
                    LiveDrawableRes.horizon_live_ic_three_panel_mic_muted
                } else {
                    LiveDrawableRes.horizon_live_ic_three_panel_mic_speaking
                }
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
        // The bar is a 10×20 scaled canvas over the top center of the icon.
        if (!isMuted) {
            Canvas(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .size(
                        width = 10.dp * UiScale.current,
                        height = 20.dp * UiScale.current,
                    ),
                onDraw = {
                    drawAudioLevel(
                        audioLevel = audioLevel,
                        drawScope = this,
                    )
                }
            )
        }
    }
}

private fun isMuted(micState: () -> MicrophoneState): Boolean {
    return micState() is MicrophoneState.Muted
}

/**
 * At its only call site the receiver and drawScope are the same scope, so drawing through either
 * targets the same canvas.
 */
private fun DrawScope.drawAudioLevel(
    audioLevel: Animatable<Float, *>,
    drawScope: DrawScope,
) {
    // Reading the animated value during drawing means each animation frame redraws the canvas
    // without recomposing.
    val t = audioLevel.value
    // The white pill is the empty track; CornerRadius with only x uses the same y, so half the
    // width gives round ends.
    drawScope.drawRoundRect(
        color = Color.White,
        cornerRadius = CornerRadius(
            x = drawScope.size.width / 2,
        )
    )

    // For example, height 20 and t = 0.4 gives a clip top of 12, so the bottom 8 units turn green;
    // values above 1 push the top negative and fill the whole bar.
    if (t > 0) {
        // Fill the bar from the bottom up in proportion to the level
        clipRect(
            top = (1 - t) * drawScope.size.height,
            right = drawScope.size.width,
            bottom = drawScope.size.height,
            clipOp = ClipOp.Intersect,
        ) {
            drawRoundRect(
                color = Color(0xFF00FFA2),
                cornerRadius = CornerRadius(
                    x = drawScope.size.width / 2,
                )
            )
        }
    }
}
