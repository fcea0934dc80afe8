/*
 * Renders a multi-step collection screen: a gradient background, a toolbar whose back action goes
 * to the view model, and a fixed-size white card holding a step indicator and the content for the
 * current step. CoreContent reads the view model's state flow and picks a step composable from
 * state.step. StepIndicator turns the step's index into an animated float. It feeds that float
 * both to each label's reached colouring and to the StepProgress bars between labels, so labels
 * and bars move in step during a transition.
 */
package com.vallenix.horizon.pre_class.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.vallenix.horizon.base.compose.AppShapes
import com.vallenix.horizon.base.compose.ColorPalette
import com.vallenix.horizon.base.compose.widget.Toolbar
import com.vallenix.horizon.pre_class.PreClassVoiceCollectStep
import com.vallenix.horizon.pre_class.PreClassVoiceCollectViewModel
import app.compose.modifiers.wrapContentCenter

import com.vallenix.horizon.R

/**
 * The Box draws its children in declaration order, so Background sits underneath, then the
 * toolbar, then the centred card on top.
 */
@Composable
fun PreClassVoiceCollectScreen(viewModel: PreClassVoiceCollectViewModel) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Background()

        // The back icon is wired straight to the view model, which decides between going back a
        // step and closing the activity.
        Toolbar(onLeftIconClick = viewModel::previousStepOrCloseActivity, modifier = Modifier.statusBarsPadding())

        CoreContent(
            modifier = Modifier
                .align(Alignment.Center)
                .background(Color.White, AppShapes.card),
            model = viewModel
        )
    }
}

@Composable
fun CoreContent(
    modifier: Modifier,
    model: PreClassVoiceCollectViewModel
) {
    // The card has a fixed size rather than adapting to the screen, and its white rounded
    // background comes from the modifier the caller passes in.
    Column(
        modifier = modifier.size(858.dp, 633.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
        // the card shows the last collected state after resuming until a new value arrives.
        val state by model.state.collectAsStateWithLifecycle()
        Box(
            modifier = Modifier
        ) {
            // The indicator and the step content are siblings in this Box, so they overlap; the
            // step content is drawn after the indicator.
            StepIndicator(
                step = state.step,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 24.dp)
            )

            // Voice receives the whole view model, while Camera and Paper only get a callback that
            // passes their own step to advanceStep.
            when (state.step) {
                PreClassVoiceCollectStep.Voice -> {
                    PreClassVoiceCollectStepVoice(model)
                }

                PreClassVoiceCollectStep.Camera -> {
                    PreClassVoiceCollectStepCamera { model.advanceStep(PreClassVoiceCollectStep.Camera) }
                }

                PreClassVoiceCollectStep.Paper -> {
                    PreClassVoiceCollectStepPaper { model.advanceStep(PreClassVoiceCollectStep.Paper) }
                }
            }
        }
    }
}

@Composable
fun Background() {

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color(0xFFBFE7FF),
                        Color(0xFFE8F6FF)
                    )
                )
            )
    ) {
        Image(
            painter = painterResource(R.drawable.horizon_base_bg_home_top_start),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopStart)
        )
    }
}

@Composable
fun StepIndicator(step: PreClassVoiceCollectStep, modifier: Modifier = Modifier) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Animating toward step.index makes a change from step 0 to step 1 glide the float from
        // 0.0 to 1.0 over 150 ms instead of jumping.
        val animatedProgress by animateFloatAsState(
            step.index.toFloat(),
            animationSpec = tween(150)
        )
        // The lambda parameter shadows the function's step parameter, so inside the loop step
        // means the entry being drawn, not the current step.
        PreClassVoiceCollectStep.entries.forEach { step ->

            val isReached by remember {
                // remember needs no key because entries has a fixed order. derivedStateOf makes
                // the labels recompose only when the boolean flips, for example when progress
                // reaches 1.0 for the entry with index 1.
                derivedStateOf { animatedProgress >= step.index }
            }
            Row(
                modifier = Modifier.padding(4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "${step.index + 1}",
                    color = if (isReached) Color.White else Color(0xFFC3C3C3),
                    modifier = (
                        Modifier
                            .size(24.dp)
                            .background(
                                if (isReached) Color(0xFF00B7FF) else Color(0xFFF3F3F3),
                                CircleShape
                            )
                    ).wrapContentCenter(),
                    fontSize = 15.sp
                )
                Text(
                    text = stringResource(id = step.nameRes),
                    color = if (isReached) ColorPalette.primaryText else ColorPalette.secondaryText,
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
            // Bars go only between labels, so n entries produce n−1 bars.
            if (step != PreClassVoiceCollectStep.entries.last()) {
                // Progress is passed as a lambda so the animated value is read inside the Canvas
                // draw block, which redraws each frame without recomposing this row.
                StepProgress(
                    step.index,
                    { animatedProgress },
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
            }
        }
    }
}

@Composable
fun StepProgress(index: Int, progress: () -> Float, modifier: Modifier) {

    Canvas(modifier = modifier
        .padding(horizontal = 15.dp)
        .size(100.dp, 6.dp)) {

        val p = progress()
        // Each bar fills only while progress is inside its own unit range. For the bar with index
        // 0: p=0.4 gives 0.4, p=1.0 gives 1. For the bar with index 1, p=0.4 gives 0 because 0.4
        // is below 1.
        val currentProgress = when {
            p < index -> 0f
            p >= index + 1 -> 1f
            else -> p - p.toInt()
        }
        // 未走完时先画整条底线，有进度时再按进度画实线
        if (currentProgress < 1f) {
            drawLine(
                color = Color(0xFFF3F3F3),
                start = Offset(0f, size.height / 2),
                end = Offset(size.width, size.height / 2),
                strokeWidth = size.height / 2,
                cap = StrokeCap.Round
            )
        }
        if (currentProgress > 0f) {
            // The filled part runs from the left edge to the current fraction of the width, so at
            // 0.5 it stops at 50 dp on the 100 dp bar.
            drawLine(
                color = Color(0xFF00B7FF),
                start = Offset(0f, size.height / 2),
                end = Offset(size.width * currentProgress, size.height / 2),
                strokeWidth = size.height / 2,
                cap = StrokeCap.Round
            )
        }
    }

}
