/*
 * Draws the home screen's teacher character: a background panel, a video player view of the
 * teacher, a book overlay and a speech bubble that appears once the view model's bubble state
 * leaves Idle. HomeIpTeacher connects the view model to the screen lifecycle so the player plays
 * on resume and pauses on pause. It collects the UI state and hands state, player and a click
 * callback to a stateless content composable. The bubble composable plays a staggered intro of two
 * dots, the bubble body and its content once each time it enters composition.
 */
package com.vallenix.horizon.home.teacher

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.vallenix.engine.playerv2.YLPlayer
import com.vallenix.engine.playerv2.YLPlayerViewBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.vallenix.horizon.R

@Composable
fun HomeIpTeacher(
    scale: Float,
    modifier: Modifier = Modifier,
    model: HomeTeacherViewModel = viewModel()
) {
    val uiState by model.uiState.collectAsState()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle, so a new owner gets a fresh observer; onDispose detaches it so the
    // view model gets no events after this composable leaves.
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Adding an observer to an already resumed lifecycle also delivers ON_RESUME, so
                // playback starts on first composition as well as on later resumes.
                Lifecycle.Event.ON_RESUME -> model.onEvent(HomeTeacherAction.Play)
                Lifecycle.Event.ON_PAUSE -> model.onEvent(HomeTeacherAction.Pause)
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
    // Remembered per model so recompositions reuse one lambda instance for the player's clickable
    // modifier.
    val onButtonClick = remember(model) {
        {
            model.onEvent(HomeTeacherAction.ClickAction)
        }
    }
    HomeIpTeacherContent(scale, modifier, uiState, model.player, onButtonClick)
}

@Composable
private fun HomeIpTeacherContent(
    scale: Float,
    modifier: Modifier = Modifier,
    state: HomeTeacherUiState,
    player: YLPlayer,
    onBuutonClick: () -> Unit,
) {
    val isPreview = LocalInspectionMode.current
    // Unbounded wrapContentSize measures the group at its natural size even past the parent's
    // constraints and pins it bottom-end. The scale pivots on the bottom-right corner, so at scale
    // 0.5 the 614x267 background appears as 307x133.5 with that corner fixed; layout size is
    // unchanged.
    Box(
        modifier.wrapContentSize(
            Alignment.BottomEnd, unbounded = true
        ).graphicsLayer(
            scaleX = scale,
            scaleY = scale,
            transformOrigin = TransformOrigin(1f, 1f)
        )
    ) {
        // With this 614x267 image and the 400x452 box below, the outer box measures 614 wide and
        // 452 tall.
        Image(
            painter = painterResource(R.drawable.bg_home_teacher),
            contentDescription = null,
            modifier = Modifier.align(Alignment.BottomEnd).size(614.dp, 267.dp)
        )
        // Player, book and bubble share this box's coordinates, so their offsets are measured from
        // its top-left corner.
        Box(Modifier.align(Alignment.BottomEnd).size(400.dp, 452.dp)) {
            // The player view cannot render in layout previews.
            if (!isPreview) {
                // The factory runs once, so the view is built with the player passed at first
                // composition. Tapping the video sends ClickAction through the callback.
                AndroidView(
                    factory = {
                        YLPlayerViewBuilder(player, it).renderWithAlph(true).scaleType(8).build()
                    },
                    modifier = Modifier.offset(92.dp, 50.dp).size(320.dp, 375.dp)
                        .clickable(onClick = onBuutonClick)
                )
            }
            // Drawn after the player so the book sits on top of the video, inset 36dp from the
            // right and 45dp from the bottom.
            Image(
                painter = painterResource(R.drawable.bg_home_teacher_book),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomEnd).padding(end = 36.dp, bottom = 45.dp)
            )
            // The bubble enters composition only after leaving Idle, so its intro animation starts
            // then. Going from Loading to Answer keeps the same bubble composed and does not
            // replay it.
            if (state.bubbleState !is BubbleState.Idle) {
                TeacherVideoBubble(Modifier.offset(90.dp, 13.dp), state.bubbleState)
            }
        }
    }
}

@Composable
private fun TeacherVideoBubble(
    modifier: Modifier = Modifier,
    bubbleState: BubbleState
) {
    // Remembered without keys, so the values persist when the state changes from Loading to Answer
    // and the intro is not reset.
    var dotSmallAlpha = remember { Animatable(0f) }
    var dotBigAlpha = remember { Animatable(0f) }
    var bubbleAlpha = remember { Animatable(0f) }
    var bubbleScale = remember { Animatable(0.6f) }
    var contentAlpha = remember { Animatable(0f) }
    // Runs once per entry into composition and is cancelled if the bubble leaves. Timeline in ms:
    // small dot 0–200, big dot 200–400, bubble fade 300–600, content fade 500–1000.
    LaunchedEffect(Unit) {

        // Sequential in one coroutine: the small dot, farther from the bubble, appears before the
        // big dot, and then the bubble follows.
        launch {
            dotSmallAlpha.animateTo(1f, tween(durationMillis = 200))
            dotBigAlpha.animateTo(1f, tween(durationMillis = 200))
        }
        launch {
            delay(300)
            // Fade and scale run in parallel child coroutines after the shared 300ms delay.
            launch {
                bubbleAlpha.animateTo(1f, tween(durationMillis = 300))
            }
            // Overshoot: 0.6 to 1 by 600ms, 1.07 by 900ms, 0.97 by 1100ms, settling at 1 by
            // 1400ms.
            launch {
                bubbleScale.animateTo(1f, tween(durationMillis = 300))
                bubbleScale.animateTo(1.07f, tween(durationMillis = 300))
                bubbleScale.animateTo(0.97f, tween(durationMillis = 200))
                bubbleScale.animateTo(1f, tween(durationMillis = 300))
            }
        }
        launch {
            delay(500)
            contentAlpha.animateTo(1f, animationSpec = tween(durationMillis = 500))
        }

    }
    Box(modifier) {
        Box(
            Modifier
                .size(128.dp, 116.dp)
                .scale(bubbleScale.value)
                .alpha(bubbleAlpha.value)
                .paint(
                    painterResource(id = R.drawable.bg_home_teacher_bubble),
                    contentScale = ContentScale.FillBounds
                ),
        ) {
            when (bubbleState) {
                is BubbleState.Loading -> {
                    // The composition loads asynchronously from assets; until it is ready
                    // LottieAnimation receives null and draws nothing.
                    val composition by rememberLottieComposition(
                        spec = LottieCompositionSpec.Asset("class_list/home_teacher_bubble_loading.json")
                    )
                    LottieAnimation(
                        composition = composition,
                        iterations = LottieConstants.IterateForever,
                        modifier = Modifier
                            .size(60.dp)
                            .align(Alignment.Center)
                            .alpha(contentAlpha.value)
                    )
                }

                is BubbleState.Answer -> {
                    // Reset to Start whenever the text changes, so each new answer is measured
                    // start-aligned first.
                    var textAlign by remember(bubbleState.text) { mutableStateOf(TextAlign.Start) }

                    // After layout, one line switches to Center and triggers one more layout. For
                    // example, a short greeting ends centered, while text wrapping to three lines
                    // stays start-aligned and anything longer is ellipsized at the third line.
                    Text(
                        bubbleState.text, modifier = Modifier.align(Alignment.Center)
                            .padding(start = 14.dp, end = 14.dp)
                            .fillMaxSize()
                            .wrapContentHeight(Alignment.CenterVertically)
                            .alpha(contentAlpha.value),
                        fontSize = 14.sp, textAlign = textAlign, overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        // Center a single line, start-align text that wraps.
                        onTextLayout = { r ->
                            textAlign = if (r.lineCount > 1) {
                                TextAlign.Start
                            } else {
                                TextAlign.Center
                            }
                        })
                }

                is BubbleState.Idle -> Unit
            }
        }
        // The dots sit below the 128x116 bubble, at y 118 and 134, and do not scale with it.
        Image(
            painter = painterResource(id = R.drawable.bg_home_teacher_bubble_dot_big),
            contentDescription = null,
            modifier = Modifier.offset(78.dp, 118.dp).alpha(dotBigAlpha.value),
        )
        Image(
            painter = painterResource(id = R.drawable.bg_home_teacher_bubble_dot_small),
            contentDescription = null,
            modifier = Modifier.offset(97.dp, 134.dp).alpha(dotSmallAlpha.value)
        )
    }
}
