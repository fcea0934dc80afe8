/*
 * Draws a full-screen replay video player in Compose. A native VideoView sits at the bottom, with
 * a tap layer, a loading badge, fading top and bottom control bars and an optional failure or
 * completion overlay stacked above it. ReplayVideoScreen holds no playback state of its own:
 * everything shown comes from the ReplayState passed in, and every user input becomes a
 * ReplayAction sent through onAction, so the caller owns the state and recomposes with a new one.
 * Layers are ordered by Box declaration, and several of them swallow taps so those taps never
 * reach the full-screen tap layer beneath. The progress bar keeps a local drag fraction, which is
 * displayed and used for seeking while the state says the bar is pressed or dragged.
 */
package com.vallenix.horizon.replayvideo

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.vallenix.horizon.R.drawable as BaseDrawables
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.vallenix.engine.render.view.VideoView
import com.vallenix.horizon.base.compose.HorizonBrandColor
import com.vallenix.horizon.base.compose.HorizonFontFamily
import com.vallenix.horizon.R.drawable as CommonDrawables
import com.vallenix.horizon.R.drawable as ReplayDrawables

/**
 * Layout sizes in dp shared by the bars, title row and speed control. The speed control subtracts
 * each Inset from its matching Offset to place its button, and adds SpeedPopupOffset to place its
 * popup.
 */
private val TopBarHeight = 40.dp
private val BottomBarHeight = 160.dp
private val SpeedControlBottomOffset = 32.dp
private val SpeedControlEndOffset = 43.dp
private val SpeedButtonWidth = 60.dp
private val SpeedButtonHeight = 34.dp
private val SpeedControlBottomInset = 16.dp
private val SpeedControlEndInset = 10.dp
private val SpeedPopupOffset = 75.dp
/**
 * TitleEndReserve is both the width held back from the title for the date and the date's minimum
 * width, so changing it moves both.
 */
private val TitleEndReserve = 80.dp
private val TitleSpacing = 10.67.dp
private val TitleDividerWidth = 0.53.dp
private val ProgressTimeWidth = 54.dp

/**
 * Later children are drawn on top of earlier ones: video, tap layer, loading badge, control bars,
 * then any result overlay. Back and return-home go straight to the caller's lambdas; everything
 * else goes through onAction.
 */
@Composable
fun ReplayVideoScreen(
    title: String,
    date: String,
    state: ReplayState,
    onAction: (ReplayAction) -> Unit,
    onBack: () -> Unit,
    onReturnHome: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopStart
    ) {
        // The view is reported once when it enters composition and once when it leaves; on leaving
        // it is sent wrapped in ReplayAction.PlayerOption.
        ReplayVideoSurface(
            onVideoViewReady = { onAction(ReplayAction.VideoAttached(it)) },
            onVideoViewDisposed = { onAction(ReplayAction.PlayerOption(it)) }
        )

        // The tap layer is left out while a blocking overlay is up, so taps on the video area then
        // produce neither PrimaryTap nor Toggle.
        if (!state.isBlockingOverlay) {
            // 画面区域的单击与双击交给 onAction 处理。
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        // Because onDoubleTap is set, detectTapGestures holds a single tap until
                        // the double-tap window has passed, so PrimaryTap arrives slightly after
                        // the finger lifts.
                        detectTapGestures(
                            onDoubleTap = { onAction(ReplayAction.Toggle(ReplayPlaybackActionSource.CanvasDoubleTap)) },
                            onTap = { onAction(ReplayAction.PrimaryTap) }
                        )
                    }
            )
        }

        // The loading badge is drawn on top of the tap layer but does not hide the control bars,
        // which are composed after it.
        if (state.isLoading) {
            ReplayLoading()
        }

        // Both bars show only when the state asks for controls and no blocking overlay is up.
        val showChrome = !state.isBlockingOverlay && state.controlsVisible
        // Bars fade in over 333 ms on a cubic curve and fade out over 250 ms linearly. Both bars
        // share these same transitions so they move in step.
        val fadeAnim = tween<Float>(durationMillis = 333, delayMillis = 0, easing = CubicBezierEasing(0.333f, 0.00f, 0.333f, 0.997f))
        val exitFadeAnim = tween<Float>(durationMillis = 250, delayMillis = 0, easing = LinearEasing)
        val enterFade = fadeIn(animationSpec = fadeAnim, initialAlpha = 0f)
        val exitFade = fadeOut(animationSpec = exitFadeAnim, targetAlpha = 0f)
        // Keying on isBlockingOverlay discards both AnimatedVisibility instances whenever that
        // flag flips. A fresh instance shows its starting visibility without running a transition,
        // so the bars appear or vanish at once, rather than fading, when an overlay comes or goes.
        key(state.isBlockingOverlay) {
            AnimatedVisibility(
                visible = showChrome,
                modifier = Modifier.align(Alignment.TopCenter),
                enter = enterFade,
                exit = exitFade
            ) {
                ReplayTopBar(title = title, date = date, onBack = onBack)
            }

            AnimatedVisibility(
                visible = showChrome,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = enterFade,
                exit = exitFade
            ) {
                ReplayBottomBar(state = state, onAction = onAction)
            }
        }

        // The overlay is picked from the phase, and any other phase adds nothing. In each overlay
        // the left button, labelled by subtitle, runs onHome and the right runs onPrimary. For
        // LoadingPhase that means left goes home and right sends Retry; for CompletedPhase left
        // sends Replay and right goes home.
        when (state.phase) {
            is ReplayPhase.LoadingPhase -> ReplayResultOverlay(
                iconRes = ReplayDrawables.replay_video_error,
                title = "播放失败",
                subtitle = "返回首页",
                onHome = onReturnHome,
                primaryLabel = "再试一次",
                onPrimary = { onAction(ReplayAction.Retry) },
                onBack = onBack
            )

            ReplayPhase.CompletedPhase -> ReplayResultOverlay(
                iconRes = ReplayDrawables.replay_video_completed,
                title = "播放完成",
                subtitle = "重新播放",
                onHome = { onAction(ReplayAction.Replay) },
                primaryLabel = "返回首页",
                onPrimary = onReturnHome,
                onBack = onBack
            )

            else -> Unit
        }
    }
}

/**
 * The back button sits 16dp in and is 24dp wide, ending at 40dp. The title area starts at 56dp,
 * leaving a 16dp gap between them.
 */
@Composable
private fun ReplayTopBar(
    title: String,
    date: String,
    onBack: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(157.33.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(ReplayDrawables.replay_video_top_controls_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // Only this TopBarHeight strip swallows taps; the rest of the 157.33dp background lets
        // taps fall through to the tap layer below.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(TopBarHeight)
                .align(Alignment.TopCenter)
                .consumePointerInput()
        )
        ReplayBackButton(
            onClick = onBack,
            modifier = Modifier
                .padding(start = 16.dp, top = 36.13.dp)
                .align(Alignment.TopStart)
        )
        // BoxWithConstraints hands the title row its real width after the 56dp start and 14dp end
        // padding, so a 360dp-wide screen gives maxWidth 290dp.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 56.dp, top = 35.2.dp, end = 14.dp)
                .align(Alignment.TopStart)
        ) {
            ReplayTitleRow(title = title, date = date, availableMaxWidth = maxWidth)
        }
    }
}

@Composable
private fun ReplayTitleRow(
    title: String,
    date: String,
    availableMaxWidth: Dp
) {
    // With a date, the title is capped so the date's reserve, two spacers and the divider still
    // fit. That is available width minus 80 + 10.67 + 0.53 + 10.67 = 101.87dp, so 290dp leaves
    // 188.13dp for the title. Very narrow widths clamp to 0dp instead of going negative, and with
    // no date the title may use the whole width.
    val titleTextMaxWidth = if (date.isEmpty()) {
        availableMaxWidth
    } else {
        (availableMaxWidth - TitleEndReserve - TitleSpacing - TitleDividerWidth - TitleSpacing).coerceAtLeast(0.dp)
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            fontSize = 17.sp,
            lineHeight = 25.6.sp,
            color = Color.White,
            fontWeight = FontWeight.Normal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.widthIn(max = titleTextMaxWidth)
        )
        if (date.isNotEmpty()) {
            Spacer(modifier = Modifier.width(TitleSpacing))
            Box(
                modifier = Modifier
                    .width(TitleDividerWidth)
                    .height(10.67.dp)
                    .background(Color.White.copy(alpha = 0.5f))
            )
            Spacer(modifier = Modifier.width(TitleSpacing))
            // The date never gets less than TitleEndReserve. Weight with fill=false lets it grow
            // into space the title leaves unused, but no wider than its own text, and it
            // ellipsizes if even that is too little.
            Text(
                text = date,
                fontSize = 17.sp,
                lineHeight = 25.6.sp,
                color = Color.White,
                fontWeight = FontWeight.Normal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .widthIn(min = TitleEndReserve)
                    .weight(1f, fill = false)
            )
        }
    }
}

/**
 * Stacks a 232dp background, a tap-swallowing strip, the progress bar, the play controls and the
 * speed control. The speed control fills the whole box, so its BottomEnd placement is measured
 * from this bar's corner.
 */
@Composable
private fun ReplayBottomBar(
    state: ReplayState,
    onAction: (ReplayAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(232.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(ReplayDrawables.replay_video_bottom_controls_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // 透明控制区只拦截底部按钮区域点击，避免穿透到公共播放区。
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(BottomBarHeight)
                .align(Alignment.BottomCenter)
                .consumePointerInput()
        )
        // The 83dp bottom padding lifts the progress row above the play controls, which end at 29
        // + 42 = 71dp, leaving a 12dp gap.
        ReplayProgressBar(
            state = state,
            onAction = onAction,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 32.dp, end = 31.dp)
                .padding(bottom = 83.dp)
                .align(Alignment.BottomCenter)
        )
        // Seek steps are a fixed ten seconds either way, in milliseconds; no clamping to the
        // video's bounds is done here.
        ReplayPlayControls(
            isPlaying = state.isPlaying,
            onPrevious = { onAction(ReplayAction.SeekBy(-10000L)) },
            onToggle = { onAction(ReplayAction.Toggle(ReplayPlaybackActionSource.ControlButton)) },
            onNext = { onAction(ReplayAction.SeekBy(10000L)) },
            modifier = Modifier
                .padding(bottom = 29.dp)
                .height(42.dp)
                .align(Alignment.BottomCenter)
        )

        ReplaySpeedControl(
            state = state,
            onAction = onAction,
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * Covers the screen with 90% black and swallows all taps, so neither the tap layer nor the control
 * bars respond while it is up. Only its back button and its two buttons stay active.
 */
@Composable
private fun ReplayResultOverlay(
    iconRes: Int,
    title: String,
    subtitle: String,
    onHome: () -> Unit,
    primaryLabel: String,
    onPrimary: () -> Unit,
    onBack: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.9f))
            .consumePointerInput(),
        contentAlignment = Alignment.TopStart
    ) {
        ReplayBackButton(
            onClick = onBack,
            modifier = Modifier
                .padding(start = 16.dp, top = 36.13.dp)
                .align(Alignment.TopStart)
        )
        // The fixed 348 by 358dp column is centred and then nudged 10dp down. The title gets a
        // fixed 80 by 26dp box and a single line.
        Column(
            modifier = Modifier
                .size(348.dp, 358.dp)
                .offset(y = 10.dp)
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(180.dp)
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = title,
                fontSize = 20.sp,
                lineHeight = 26.sp,
                color = Color.White,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                maxLines = 1,
                modifier = Modifier.size(80.dp, 26.dp)
            )
            Spacer(modifier = Modifier.height(100.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.Top
            ) {
                ReplayResultButton(
                    label = subtitle,
                    color = Color(0xCC191919),
                    background = Color(0xFFF3F3F3),
                    onClick = onHome
                )
                ReplayResultButton(
                    label = primaryLabel,
                    color = Color.White,
                    background = HorizonBrandColor,
                    onClick = onPrimary
                )
            }
        }
    }
}

/**
 * A 164 by 48dp pill; color becomes the text colour and background the container colour.
 */
@Composable
private fun ReplayResultButton(
    label: String,
    color: Color,
    background: Color,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = Modifier.size(164.dp, 48.dp),
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = background,
            contentColor = color
        )
    ) {
        Text(
            text = label,
            fontSize = 16.sp,
            lineHeight = 22.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

/**
 * The arrow drawable is tinted white whatever its own colours, and the whole 24dp image is the
 * click target.
 */
@Composable
private fun ReplayBackButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Image(
        painter = painterResource(BaseDrawables.horizon_base_ic_arrow_left),
        contentDescription = "返回",
        modifier = modifier
            .size(24.dp)
            .clickable(
                enabled = true,
                role = Role.Button,
                onClick = onClick
            ),
        colorFilter = ColorFilter.tint(Color.White)
    )
}

/**
 * As the names stand, the button's end padding is SpeedControlBottomOffset minus
 * SpeedControlBottomInset (32 - 16 = 16dp). Its bottom padding is SpeedControlEndOffset minus
 * SpeedControlEndInset (43 - 10 = 33dp).
 */
@Composable
private fun ReplaySpeedControl(
    state: ReplayState,
    onAction: (ReplayAction) -> Unit,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    // Popup offsets are in pixels and negative, pulling the popup 32dp left and 75 + 43 = 118dp up
    // from this box's BottomEnd. At density 3 that is IntOffset(-96, -354).
    val popupOffsetX = -with(density) { SpeedControlBottomOffset.roundToPx() }
    val popupOffsetY = -with(density) { (SpeedPopupOffset + SpeedControlEndOffset).roundToPx() }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(
                    end = SpeedControlBottomOffset - SpeedControlBottomInset,
                    bottom = SpeedControlEndOffset - SpeedControlEndInset
                )
                .size(width = SpeedButtonWidth, height = SpeedButtonHeight)
                .clickable(
                    enabled = true,
                    role = Role.Button,
                    onClick = { onAction(ReplayAction.SpeedButtonClicked) }
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = formatSpeed(state.rate),
                color = Color.White,
                fontFamily = HorizonFontFamily,
                fontSize = 14.sp,
                lineHeight = 14.sp,
                fontWeight = FontWeight.Normal,
                maxLines = 1
            )
        }

        // Panel visibility lives in the state: the button only sends SpeedButtonClicked, and the
        // popup appears once the state returns with speedPanelVisible set. Because the popup is
        // focusable, an outside touch or back press triggers onDismissRequest, which sends Sync
        // instead of hiding anything itself.
        if (state.speedPanelVisible) {
            Popup(
                alignment = Alignment.BottomEnd,
                offset = IntOffset(x = popupOffsetX, y = popupOffsetY),
                onDismissRequest = { onAction(ReplayAction.Sync) },
                properties = PopupProperties(focusable = true)
            ) {
                SpeedPopupContent(
                    state = state,
                    onAction = onAction
                )
            }
        }
    }
}

/**
 * After 32dp padding at top and bottom, the 216dp panel leaves 152dp, which SpaceBetween spreads
 * across the 14dp-tall option rows. The 40dp side padding leaves 32dp of width for each label.
 */
@Composable
private fun SpeedPopupContent(
    state: ReplayState,
    onAction: (ReplayAction) -> Unit
) {
    Column(
        modifier = Modifier
            .size(width = 112.dp, height = 216.dp)
            .background(
                color = Color.Black,
                shape = RoundedCornerShape(16.dp)
            )
            .border(
                width = 0.5.dp,
                color = Color.White.copy(alpha = 0.3f),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(start = 40.dp, end = 40.dp, top = 32.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ReplaySpeedOptions.forEach { rate ->
            val isActive = rate == state.rate
            // Tapping a label sends SetRate with that option; the panel stays open until the state
            // clears speedPanelVisible.
            Text(
                text = formatSpeed(rate),
                color = if (isActive) HorizonBrandColor else Color.White,
                fontFamily = HorizonFontFamily,
                fontSize = 14.sp,
                lineHeight = 14.sp,
                fontWeight = if (isActive) FontWeight.Bold else FontWeight.Normal,
                textAlign = TextAlign.Center,
                maxLines = 1,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(14.dp)
                    .clickable(
                        enabled = true,
                        role = Role.Button,
                        onClick = { onAction(ReplayAction.SetRate(rate)) }
                    )
            )
        }
    }
}

/**
 * The centre icon and its content description swap between pause and play based on isPlaying
 * alone. Each button only forwards its click, so the caller decides what toggling or seeking does.
 */
@Composable
private fun ReplayPlayControls(
    isPlaying: Boolean,
    onPrevious: () -> Unit,
    onToggle: () -> Unit,
    onNext: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(48.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(ReplayDrawables.replay_video_seek_backward),
            contentDescription = "快退10秒",
            modifier = Modifier
                .size(24.dp)
                .clickable(
                    enabled = true,
                    role = Role.Button,
                    onClick = onPrevious
                )
        )
        Image(
            painter = painterResource(
                if (isPlaying) ReplayDrawables.replay_video_pause
                else ReplayDrawables.replay_video_play
            ),
            contentDescription = if (isPlaying) "暂停" else "播放",
            modifier = Modifier
                .size(42.dp)
                .clickable(
                    enabled = true,
                    role = Role.Button,
                    onClick = onToggle
                )
        )
        Image(
            painter = painterResource(ReplayDrawables.replay_video_seek_forward),
            contentDescription = "快进10秒",
            modifier = Modifier
                .size(24.dp)
                .clickable(
                    enabled = true,
                    role = Role.Button,
                    onClick = onNext
                )
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ReplayProgressBar(
    state: ReplayState,
    onAction: (ReplayAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The Slider is 24dp tall to hold the thumb slot, which stays 24dp even though the drawn image
    // is 16 or 32dp.
    val draggingThumbSize = 24.dp
    // Keeps the last pressed or dragged fraction across recompositions. observePressState writes
    // it on touch down, and onValueChange writes it while dragging.
    val trackDragState = remember { TrackDragState() }
    // 按下或拖动进度条时显示拖动位置，否则显示播放位置。
    val currentTimeValue = if (state.isProgressPressed || state.isProgressDragging) {
        (trackDragState.value * state.durationMs).toLong()
    } else {
        state.positionMs
    }
    // Example: a position of 30000 ms out of 120000 ms gives 0.25. A duration of zero or less
    // gives 0 instead of dividing, and results outside 0..1 are clamped.
    val fraction = (if (state.durationMs > 0L) currentTimeValue.toFloat() / state.durationMs else 0f)
        .coerceIn(0f, 1f)
    val currentTime = formatTime(currentTimeValue)

    // The track grows from 8dp to 12dp while pressed. The spec is picked from the current target,
    // so growing uses the 333 ms curve and shrinking the 250 ms one.
    val trackHeight = if (state.isProgressPressed) 12.dp else 8.dp
    val trackHeightAnimationSpec =
        if (state.isProgressPressed)
            tween<Dp>(durationMillis = 333, delayMillis = 0, easing = CubicBezierEasing(0.33f, 0.00f, 0.29f, 0.99f))
        else
            tween<Dp>(durationMillis = 250, delayMillis = 0, easing = CubicBezierEasing(0.333f, 0.00f, 0.667f, 1.00f))
    val trackHeightState = animateDpAsState(
        targetValue = trackHeight,
        animationSpec = trackHeightAnimationSpec,
        label = "replay progress track height"
    )
    val trackColor = HorizonBrandColor
    val progressSliderColors = SliderDefaults.colors(
        thumbColor = trackColor,
        activeTrackColor = trackColor,
        inactiveTrackColor = Color.White.copy(alpha = 0.6f)
    )

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ReplayProgressTime(time = currentTime, textAlign = TextAlign.Start)
        // Each spacer is 16dp minus half the 24dp thumb, which is 4dp.
        Spacer(modifier = Modifier.width(16.dp - draggingThumbSize / 2))
        // Dragging writes the new fraction into trackDragState, and because fraction is read from
        // that while pressed or dragging, the thumb follows the finger before the position catches
        // up. When the gesture ends, onValueChangeFinished seeks to that fraction times the
        // duration, so 0.5 of 120000 ms seeks to 60000 ms.
        Slider(
            value = fraction,
            onValueChange = {
                trackDragState.value = it
                if (!state.isProgressDragging) {
                    // This guard depends on the state reflecting ProgressDragStarted; until it
                    // does, every value change sends the action again.
                    onAction(ReplayAction.ProgressDragStarted)
                }
            },
            modifier = Modifier
                .weight(1f)
                .height(draggingThumbSize)
                .observePressState(
                    dragState = trackDragState,
                    thumbSize = draggingThumbSize,
                    onPress = { onAction(ReplayAction.ProgressPressed) },
                    onRelease = { onAction(ReplayAction.ProgressReleased) }
                ),
            onValueChangeFinished = {
                val targetPosition = (trackDragState.value * state.durationMs).toLong()
                onAction(ReplayAction.SeekTo(targetPosition))
            },
            colors = progressSliderColors,
            thumb = {
                Box(
                    modifier = Modifier.size(draggingThumbSize),
                    contentAlignment = Alignment.Center
                ) {
                    // The pressed thumb is 32dp inside a 24dp slot. requiredSize lets it overflow
                    // the slot, and it is shifted 4dp down.
                    if (state.isProgressPressed) {
                        Image(
                            painter = painterResource(ReplayDrawables.replay_video_progress_thumb_dragging),
                            contentDescription = null,
                            modifier = Modifier
                                .requiredSize(32.dp)
                                .offset(y = 4.dp)
                        )
                    } else {
                        Image(
                            painter = painterResource(ReplayDrawables.replay_video_progress_thumb_normal),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                    }
                }
            },
            track = { sliderState ->
                SliderDefaults.Track(
                    sliderState = sliderState,
                    colors = progressSliderColors,
                    modifier = Modifier.height(trackHeightState.value),
                    drawStopIndicator = null,
                    thumbTrackGapSize = 0.dp,
                    trackInsideCornerSize = 0.dp
                )
            }
        )
        Spacer(modifier = Modifier.width(16.dp - draggingThumbSize / 2))
        // The right label always shows the full duration, while the left shows the drag or
        // playback position.
        ReplayProgressTime(time = formatTime(state.durationMs), textAlign = TextAlign.End)
    }
}

/**
 * The fixed 54dp width keeps the slider's span steady as the digits change.
 */
@Composable
private fun ReplayProgressTime(time: String, textAlign: TextAlign) {
    Text(
        text = time,
        fontFamily = HorizonFontFamily,
        fontSize = 14.sp,
        lineHeight = 14.sp,
        color = Color.White,
        fontWeight = FontWeight.Normal,
        textAlign = textAlign,
        maxLines = 1,
        modifier = Modifier.size(width = ProgressTimeWidth, height = 14.dp)
    )
}

/**
 * Negative input counts as zero and the sub-second remainder is dropped. For example, 3725999 ms
 * becomes 3725 s, which splits into 1 h, 2 min and 5 s and prints as 01:02:05. Hours do not wrap,
 * so 100 hours prints as 100:00:00.
 */
private fun formatTime(timeMs: Long): String {
    val totalSeconds = timeMs.coerceAtLeast(0L) / 1000L
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60

    return String.format("%02d:%02d:%02d", hours, minutes, seconds)
}

/**
 * Whole rates get an explicit .0, and other rates use Float's own text: 1f gives 1.0X, 2f gives
 * 2.0X, 1.5f gives 1.5X and 1.25f gives 1.25X.
 */
private fun formatSpeed(rate: Float): String {
    val rounded = rate.toInt()
    return if (rate == rounded.toFloat()) {
        "${rounded}.0X"
    } else {
        "${rate}X"
    }
}

/**
 * remember creates the VideoView once for as long as this call stays composed, so recompositions
 * reuse the same native view. The DisposableEffect reports that view to the caller when it enters
 * composition and again when it leaves.
 */
@Composable
private fun ReplayVideoSurface(
    onVideoViewReady: (VideoView) -> Unit,
    onVideoViewDisposed: (VideoView) -> Unit
) {
    val context = LocalContext.current
    val videoView = remember {
        VideoView(context).apply {
            // The scale type and a fully transparent background are set before the view is first
            // handed out.
            setScaleType(2)
            setBackgroundColor(0f, 0f, 0f, 0f)
        }
    }

    DisposableEffect(videoView) {
        onVideoViewReady(videoView)
        onDispose {
            onVideoViewDisposed(videoView)
        }
    }

    // The factory returns the remembered view instead of building a new one, so AndroidView hosts
    // the same object the effect reported.
    AndroidView(
        factory = { videoView },
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * A centred 89 by 70dp badge holding an animated image and a label; it installs no tap handling of
 * its own.
 */
@Composable
private fun ReplayLoading() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .background(color = Color(0xCC191919), shape = RoundedCornerShape(12.dp))
                .size(width = 89.dp, height = 70.dp)
                .padding(top = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            AndroidView(
                factory = { context ->
                    SimpleDraweeView(context).apply {
                        controller = Fresco.newDraweeControllerBuilder()
                            .setUri(Uri.parse("res:///${CommonDrawables.dp_common_ui_icon_loading_shape_white_dialog}"))
                            .setAutoPlayAnimations(true)
                            .build()
                    }
                },
                modifier = Modifier.size(width = 35.dp, height = 24.dp)
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = "正在加载",
                fontSize = 14.sp,
                lineHeight = 14.sp,
                color = Color.White,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                maxLines = 1,
                modifier = Modifier.size(width = 57.dp, height = 14.dp)
            )
        }
    }
}

/**
 * Installs tap detection with empty handlers, so presses, taps and double taps on this area are
 * taken here instead of reaching the tap layer beneath. The top bar, the bottom bar and the result
 * overlay use it.
 */
private fun Modifier.consumePointerInput(): Modifier {
    return pointerInput(Unit) {
        detectTapGestures(
            onPress = { },
            onDoubleTap = { },
            onTap = { }
        )
    }
}

// 监听进度条的按下与抬起；按下时按触点位置更新拖动进度。
private fun Modifier.observePressState(
    dragState: TrackDragState,
    thumbSize: Dp,
    onPress: () -> Unit,
    onRelease: () -> Unit
): Modifier {
    // Keying on dragState and thumbSize restarts the gesture loop if either changes. Listening in
    // the Initial pass with requireUnconsumed false lets this see the down before the Slider does,
    // without consuming it.
    return pointerInput(dragState, thumbSize) {
        awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            val thumbPx = thumbSize.toPx()
            // The thumb centre travels the width minus one thumb, starting half a thumb in. With
            // width 300px and thumb 60px the range is 240px, so a down at x 150 maps to (150 - 30)
            // / 240 = 0.5. If the width is no larger than the thumb, the old value is kept.
            val trackWidth = size.width - thumbPx
            if (trackWidth > 0f) {
                dragState.value = ((down.position.x - thumbPx / 2f) / trackWidth).coerceIn(0f, 1f)
            }
            onPress()
            // Waits until every pointer is up, so onRelease fires once per gesture even with
            // several fingers, and always after onPress.
            do {
                val event = awaitPointerEvent(PointerEventPass.Initial)
            } while (event.changes.any { it.pressed })
            onRelease()
        }
    }
}
