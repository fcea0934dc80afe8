/*
 * Shows a voice recording card whose header and body follow the view model's UI state: a start
 * button when idle, a ten second countdown with a stop button while recording, and a playback card
 * once a recording exists. VoiceRecordUi collects the state, routes each child's callbacks back
 * into the view model, and ties the device module's life to the composable's time in composition.
 * Starting a recording first passes through checkRecordPermission, which gets a permission service
 * by reflection from ServiceRegistry. Playback progress and play or pause icons come from the
 * controller returned by rememberVoicePlayController.
 */
package com.vallenix.horizon.voice_record

import android.app.Activity
import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.vallenix.android.aries.dp.common.service.permission.IPermissionService
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceException
import com.vallenix.horizon.base.compose.AppShapes
import com.vallenix.horizon.base.compose.ColorPalette
import app.toast.ToastHelper
import dpservice.ServiceRegistry
import com.vallenix.horizon.R.drawable as DrawableResources
import com.vallenix.horizon.R.string as StringResources
import kotlin.math.ceil

@Composable
fun VoiceRecordUi(
    modifier: Modifier = Modifier,
    model: VoiceRecordViewModel = viewModel(),
    frogSource: String,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // updates made in the background appear when the screen returns.
    val state by model.uiStateFlow.collectAsStateWithLifecycle()
    // LocalActivity can be null; checkRecordPermission then returns without starting or asking
    // anything.
    val activity = LocalActivity.current
    // The files directory is read here, in composable scope, because the click lambda below hands
    // it to startRecording.
    val filesDir = LocalContext.current.filesDir

    // Keyed on Unit, this runs once each time the screen enters composition, so a later change of
    // frogSource is not passed to setRecordSource again. The source is set before the device
    // module is created. On dispose, any recording is stopped with reason Other before the module
    // is destroyed.
    DisposableEffect(Unit) {
        model.setRecordSource(frogSource)
        model.createDeviceModule()
        model.trackEvent("/expose/voiceRecordPage/pageView")
        onDispose {
            model.stopRecording(FinishRecordingReason.Other)
            model.destroyDeviceModule()
        }
    }

    // The fixed width and the shared card shape keep the border and background on the same rounded
    // outline.
    Column(
        modifier = modifier
            .width(524.dp)
            .border(0.5.dp, color = Color(0x80FFD1AC), shape = AppShapes.cardShape())
            .background(
                color = Color(0xFFFFF4EB),
                shape = AppShapes.cardShape(),
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // isPlayState is true only for VoiceRecordUiStateRecording; it picks the header title and
        // hides the reading bubble.
        val isPlayState = state is VoiceRecordUiState.VoiceRecordUiStateRecording
        Row(
            modifier = Modifier.padding(top = 32.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The gradient runs from transparent to opaque; the second bar is rotated 180 degrees
            // so both bars are opaque next to the title and fade outward.
            val brush = Brush.horizontalGradient(
                colors = listOf(
                    Color(0x00FFD1AC),
                    Color(0xFFFFB477),
                ),
            )
            val barSize = DpSize(34.dp, 2.dp)
            Box(
                modifier = Modifier
                    .size(barSize)
                    .background(brush, shape = AppShapes.barShape()),
            )
            Text(
                stringResource(
                    if (isPlayState) StringResources.voice_record_play_state_title
                    else StringResources.voice_record_recording_state_title,
                ),
                modifier = Modifier.padding(horizontal = 12.dp),
                color = ColorPalette.accent(),
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 26.sp,
            )
            Box(
                modifier = Modifier
                    .size(barSize)
                    .rotate(180f)
                    .background(brush, shape = AppShapes.barShape()),
            )
        }
        if (!isPlayState) {
            Image(
                painter = painterResource(DrawableResources.voice_record_read_text_bubble),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 32.dp, top = 16.dp, end = 32.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
        }
        // Copying the delegated state into a local val lets the `is` branch smart cast it to
        // VoiceRecordUiStateRecording.
        val uiState = state
        when (uiState) {
            // The click is tracked first; startRecording runs only once permission is held or
            // granted, and never if the activity is null.
            VoiceRecordUiState.Idle -> VoiceInit(
                onClick = {
                    model.trackEvent("/click/voiceRecordPage/StartClick")
                    checkRecordPermission(activity) { model.startRecording(filesDir!!) }
                },
            )

            // VoiceRecording reports Manual when the stop button is tapped and Timeout when its
            // countdown reaches zero.
            VoiceRecordUiState.Recording -> VoiceRecording(
                onFinishRecord = { finishReason -> model.stopRecording(finishReason) },
            )

            is VoiceRecordUiState.VoiceRecordUiStateRecording -> {
                // The playback card gets the recording's uri and flag from the state;
                // onAutoPlayConsumed clears the flag through resetRecordingFlag, and each play
                // result is tracked as the string "true" or "false".
                VoicePlay(
                    state = uiState,
                    onCompleted = { model.sendEvent(VoiceRecordEvent.PlayFailed) },
                    onAutoPlayConsumed = model::resetRecordingFlag,
                    onPlayResult = { success ->
                        model.trackEvent(
                            "/event/voiceRecordPage/PlayResult",
                            mapOf("play_result" to success.toString()),
                        )
                    },
                    modifier = Modifier.padding(32.dp, 32.dp, 32.dp, 40.dp)
                )
            }
        }
    }
}

/** Runs [onGranted] once the record audio permission is granted, asking for it if needed. */
private fun checkRecordPermission(activity: Activity?, onGranted: () -> Unit) {
    // With no activity there is nothing to ask permission from, so neither onGranted nor the toast
    // runs.
    if (activity == null) {
        return
    }
    // The implementation class name is looked up by the interface's canonical name; a missing
    // entry throws DPServiceException instead of failing later. A new instance is built through
    // its no-argument constructor on every call and initialised with the application context
    // before use.
    val context = ServiceRegistry.context()
    val serviceName = IPermissionService::class.java.canonicalName!!.toString()
    val implClassName = ServiceRegistry.implClassNames()[serviceName] as String?
        ?: throw DPServiceException("not found ${IPermissionService::class.java} impl class is null")
    @Suppress("UNCHECKED_CAST")
    val implClass = Class.forName(implClassName) as Class<IPermissionService>
    val instance = implClass.newInstance()
    implClass.getMethod("init", Context::class.java).invoke(instance as IDPService, context.applicationContext)
    val permissionService = instance as IPermissionService
    // When the permission is already held, onGranted runs at once on the calling thread.
    if (permissionService.hasPermission(activity, "android.permission.RECORD_AUDIO")) {
        onGranted()
        return
    }
    // Otherwise the request is made, with onGranted passed as the allowed callback and the
    // trailing lambda showing a toast that recording permission is required.
    permissionService.requestPermission(
        activity,
        arrayOf("android.permission.RECORD_AUDIO"),
        onPermissionAllowed = onGranted,
    ) {
        ToastHelper.show(activity, activity.getString(StringResources.voice_collect_must_record_permission))
    }
}

@Composable
private fun VoiceInit(onClick: () -> Unit) {
    // The 137 dp height and 30 dp top padding match VoiceRecording, so switching between idle and
    // recording keeps the card the same size.
    Box(
        modifier = Modifier.height(137.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 30.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Image(
                painter = painterResource(DrawableResources.voice_collect_start_record),
                contentDescription = stringResource(StringResources.voice_collect_start_record),
                modifier = Modifier
                    .size(60.dp)
                    .clickable(onClick = onClick),
            )
        }
    }
}

@Composable
private fun VoicePlay(
    state: VoiceRecordUiState.VoiceRecordUiStateRecording,
    onCompleted: () -> Unit,
    onAutoPlayConsumed: () -> Unit,
    onPlayResult: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The controller is built from the recording's uri and flag; its state drives the duration
    // text, icons and progress ring below.
    val playerState = rememberVoicePlayController(
        state.uri,
        state.recordingFlag,
        onCompleted,
        onAutoPlayConsumed,
        onPlayResult,
    )
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(120.dp)
            .border(
                0.5.dp,
                color = Color(0x80FFD1AC),
                shape = AppShapes.cardShape(),
            )
            .background(color = Color.White, shape = AppShapes.cardShape())
            .clickable(enabled = !playerState.isStarted(), onClick = { playerState.play() })
            .padding(horizontal = 32.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(horizontalAlignment = Alignment.Start) {
            Text(
                text = stringResource(StringResources.voice_collect_play_title),
                color = ColorPalette.titleText(),
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = stringResource(StringResources.voice_collect_play_desc),
                modifier = Modifier.padding(top = 8.dp),
                color = ColorPalette.descText(),
                fontSize = 14.sp,
            )
        }
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = playerState.durationText(),
                color = ColorPalette.accent(),
                fontSize = 14.sp,
            )
            Box(modifier = Modifier.padding(start = 16.dp).size(40.dp), contentAlignment = Alignment.TopStart) {
                // The pause icon is shown only while playback has started and is playing; every
                // other case shows the play icon.
                Image(
                    painter = if (playerState.isStarted() && playerState.isPlaying())
                        painterResource(DrawableResources.voice_collect_pause)
                    else
                        painterResource(DrawableResources.voice_collect_play),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                        .run {
                            // The icon is clickable only after playback has started, so the first
                            // tap goes to the card's own click handler.
                            if (playerState.isStarted()) {
                                clickable(onClick = {
                                    if (playerState.isPlaying()) playerState.pause() else playerState.play()
                                })
                            } else {
                                this
                            }
                        },
                )
                // The ring starts at twelve o'clock (-90 degrees) and sweeps clockwise 360 times
                // progress, so progress 0.25 draws a 90 degree quarter. It is inset by half the
                // stroke width on each side so the stroke is not clipped at the canvas edge.
                Canvas(Modifier.fillMaxSize()) {
                    val strokeWidth = 2.dp.toPx()
                    drawArc(
                        color = ColorPalette.accent(),
                        startAngle = -90f,
                        sweepAngle = 360f * playerState.progress(),
                        useCenter = false,
                        topLeft = Offset(strokeWidth / 2, strokeWidth / 2),
                        size = Size(size.width - strokeWidth, size.height - strokeWidth),
                        style = Stroke(strokeWidth),
                    )
                }
            }
        }
    }
}

@Composable
private fun VoiceRecording(onFinishRecord: (FinishRecordingReason) -> Unit) {
    Box(
        modifier = Modifier.height(137.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Both values are kept with remember so recompositions caused by their own updates do not
        // reset the countdown.
        var countDownProgress by remember { mutableFloatStateOf(0f) }
        var remainingSeconds by remember { mutableIntStateOf(10) }
        // Counts down 10 seconds frame by frame, then finishes the recording.
        LaunchedEffect(Unit) {
            // The countdown is measured against the wall clock from this moment, not by counting
            // frames, so dropped frames do not slow it down.
            val startMs = System.currentTimeMillis()
            if (remainingSeconds <= 0) {
                onFinishRecord(FinishRecordingReason.Timeout)
                return@LaunchedEffect
            }
            while (true) {
                // Suspends until the next frame, so the values update once per frame; the loop is
                // cancelled here when the composable leaves composition.
                withFrameNanos {}
                val elapsed = System.currentTimeMillis() - startMs
                // Example: at 2500 ms elapsed, remainingMs is 7500, progress is 0.25 and ceil(7.5)
                // shows 8 seconds. At 9001 ms, 999 ms remain and ceil still shows 1, so Timeout
                // fires only once elapsed reaches 10000 ms, and the break ensures it fires once.
                val remainingMs = (10_000L - elapsed).coerceAtLeast(0)
                countDownProgress = (elapsed / 10_000f).coerceIn(0f, 1f)
                remainingSeconds = ceil(remainingMs / 1000f).toInt()
                if (remainingSeconds <= 0) {
                    onFinishRecord(FinishRecordingReason.Timeout)
                    break
                }
            }
        }
        // The animation is loaded from an app asset and loops for as long as recording is shown.
        val composition by rememberLottieComposition(
            spec = LottieCompositionSpec.Asset("pre_class/voice_recording_motion.json"),
        )
        LottieAnimation(
            composition = composition,
            modifier = Modifier.offset(y = (-2).dp).size(64.dp, 32.dp).align(Alignment.TopCenter),
            iterations = LottieConstants.IterateForever,
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 30.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // The 60 dp canvas is the stop button; tapping it finishes the recording with reason
            // Manual.
            Canvas(
                modifier = Modifier
                    .size(60.dp)
                    .clickable { onFinishRecord(FinishRecordingReason.Manual) },
                contentDescription = stringResource(StringResources.voice_collect_stop_record),
            ) {
                // A 20 dp square at a 20 dp offset sits in the centre of the 60 dp canvas as the
                // stop icon.
                val iconPx = 20.dp.toPx()
                drawRoundRect(
                    color = ColorPalette.accent(),
                    topLeft = Offset(iconPx, iconPx),
                    size = Size(iconPx, iconPx),
                    cornerRadius = CornerRadius(4.dp.toPx()),
                )
                // The faint arc sweeps clockwise over the time already used, 360 times progress.
                val strokeWidth = 4.dp.toPx()
                drawArc(
                    color = ColorPalette.accent().copy(alpha = 0.2f),
                    startAngle = -90f,
                    sweepAngle = 360f * countDownProgress,
                    useCenter = false,
                    topLeft = Offset(strokeWidth / 2, strokeWidth / 2),
                    size = Size(size.width - strokeWidth, size.height - strokeWidth),
                    style = Stroke(strokeWidth),
                )
                // The negative sweep of 360 times (progress - 1) draws counterclockwise from the
                // top over the time left. At progress 0.25 it covers -270 degrees, meeting the
                // faint 90 degree arc, so the solid ring shrinks as time runs out.
                drawArc(
                    color = ColorPalette.accent(),
                    startAngle = -90f,
                    sweepAngle = 360f * (countDownProgress - 1),
                    useCenter = false,
                    topLeft = Offset(strokeWidth / 2, strokeWidth / 2),
                    size = Size(size.width - strokeWidth, size.height - strokeWidth),
                    style = Stroke(strokeWidth),
                )
            }
            Text(
                text = "${remainingSeconds}s",
                color = if (remainingSeconds <= 3) Color(0xFFFE2727) else ColorPalette.bodyText(),
                fontSize = 14.sp,
                modifier = Modifier.padding(top = 10.dp),
            )
        }
    }
}
