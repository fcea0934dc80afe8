/*
 * Shows a full-screen landscape loading screen while a classroom is being joined. It draws a
 * gradient progress bar and a percentage, and both are driven by one shared float state.
 * createDialog builds the Compose content and sends a CloseActivity event to the activity-scoped
 * view model when Back is released or the arrow is tapped. It then starts the progress coroutines.
 * One job advances progress over time to 0.7 and then 0.9, while a collector waits for the view
 * model's isServerReady flag, cancels that job, fills to 1, dismisses and clears the flag.
 */
package com.vallenix.horizon.live.classroom.dialog.fullscreen

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.vallenix.horizon.R.drawable as BaseDrawables
import com.vallenix.horizon.R
import com.vallenix.android.aries.dp.base.lib.dialog.BaseDialogFragment
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.horizon.base.compose.extension.screenHeightPercent
import com.vallenix.horizon.base.extensions.computeScale
import com.vallenix.horizon.base.utils.ImmersiveModeUtils
import com.vallenix.horizon.live.classroom.compose.liveSetContent
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomAction
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.init2.LiveDrawableRes
import app.init2.LiveStringRes
import app.compose.modifiers.paddingFromCenter
import com.vallenix.horizon.base.compose.UiScale

class EnterRoomLoadingFullScreenDialog : BaseDialogFragment() {
    /**
     * Obtained with activityViewModels, so the close event and the server-ready flag belong to the
     * host activity's instance, not to this dialog.
     */
    private val viewModel: DemoClassroomViewModel by activityViewModels()

    /**
     * The single 0..1 value read by both the bar's draw block and the percent text, so each write
     * from the coroutines redraws both.
     */
    private val progress = mutableFloatStateOf(0f)

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.HorizonBase_Dialog_Landscape_FullScreen).apply {
            // mainScale is computed from 1920 dp converted to pixels and handed to liveSetContent
            // for the whole content tree.
            val mainScale = computeScale(ToastUtils.dpToPxInt(1920))
            setContentView(
                ComposeView(requireContext()).apply {
                    liveSetContent(mainScale) {
                        EnterRoomLoadingContent()
                    }
                }
            )
            // Only the Back key's ACTION_UP is consumed, so the close event is sent once per press
            // and the dialog does not cancel itself on Back; every other key returns false and
            // gets default handling.
            setOnKeyListener { _, keyCode, event ->
                when {
                    keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP -> {
                        viewModel.sendEvent(DemoClassroomAction.CloseActivity)
                        true
                    }
                    else -> false
                }
            }
            ImmersiveModeUtils.setImmersive(window?.decorView)
        }.also {
            // Runs after the dialog is configured; the coroutines use the fragment's
            // lifecycleScope, so they stop when the fragment is destroyed.
            startProgressUpdates()
        }
    }

    @Composable
    private fun ProgressBar(modifier: Modifier) {
        val gradientBrush = Brush.horizontalGradient(
            colors = listOf(
                Color(0xFFFFC800),
                Color(0xFFFF7300),
            ),
        )

        val scale = UiScale.current
        Canvas(
            modifier = modifier.fillMaxWidth().height(24f.dp * scale)
        ) {
            // The track covers the whole canvas, and a corner radius of half the height gives it
            // pill-shaped ends.
            drawRoundRect(
                color = Color(0x0D191919),
                cornerRadius = CornerRadius(size.height / 2),
            )
            // The fill width scales with progress, so on a 500 px track at progress 0.35 it is 175
            // px wide, drawn from the left edge.
            drawRoundRect(
                brush = gradientBrush,
                size = Size(
                    width = size.width * progress.floatValue,
                    height = size.height,
                ),
                cornerRadius = CornerRadius(size.height / 2)
            )
        }
    }

    @Composable
    private fun EnterRoomLoadingContent() {
        val scale = UiScale.current
        Box(
            modifier = Modifier.testTag("TEST_TAG_LOADING_STATE_CONTENT"),
        ) {
            Image(
                painter = painterResource(id = LiveDrawableRes.horizon_live_bg_common_light),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            Image(
                painter = painterResource(id = BaseDrawables.horizon_base_arrow_left_black),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 21f.dp * scale, top = 16f.dp * scale)
                    .size(32f.dp * scale)
                    .clickable {
                        viewModel.sendEvent(DemoClassroomAction.CloseActivity)
                    }
            )
            // The column is anchored to the top centre and pushed down by a share of the screen
            // height, so its position follows screen size rather than a fixed offset.
            Column(
                modifier = Modifier.align(Alignment.TopCenter).paddingFromCenter(top = screenHeightPercent(0.46f)),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                ProgressBar(modifier = Modifier.width(500.dp * scale))
                Row(
                    modifier = Modifier.padding(top = 60f.dp * scale),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = stringResource(id = LiveStringRes.horizon_live_class_loading),
                        color = Color(0xFFFF7300),
                        fontSize = 36f.sp * scale,
                        fontWeight = FontWeight.Medium,
                    )
                    // toInt truncates, so 0.456 shows as 45%, and 100% appears only once progress
                    // reaches exactly 1f.
                    Text(
                        modifier = Modifier.alignByBaseline().padding(start = 16f.dp * scale),
                        text = "${(progress.floatValue * 100).toInt()}%",
                        color = Color(0xFFFF7300),
                        fontSize = 36f.sp * scale,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        }
    }

    private fun startProgressUpdates() {
        // Both child jobs run under one parent launch, and normalProgressJob is kept so the
        // server-ready collector can cancel the timed phases.
        lifecycleScope.launch {
            // Fills to 70% within 3s, then creeps to 90% within 2s while waiting for the server.
            val normalProgressJob = launch {
                var startTime = System.currentTimeMillis()
                val duration = 3000L
                // The first phase is linear in wall-clock time, so at 1500 ms it gives 1500 / 3000
                // × 0.7 = 0.35, and the clamp makes the loop end at exactly 0.7; the 16 ms delay
                // paces updates at about 60 per second.
                while (isActive && progress.floatValue < 0.7f) {
                    val elapsed = System.currentTimeMillis() - startTime
                    progress.floatValue =
                        (elapsed.toFloat() / duration * 0.7f).coerceIn(0f, 0.7f)
                    delay(16)
                }

                // The clock is restarted so the second phase starts counting at 0.7: after 1000 ms
                // progress is 0.7 + 0.5 × 0.2 = 0.8. After 2 s it stays at 0.9 and the job
                // completes, holding the bar there until the server is ready.
                startTime = System.currentTimeMillis()
                val secondDuration = 2000L
                while (isActive && progress.floatValue < 0.9f) {
                    val elapsed = System.currentTimeMillis() - startTime
                    progress.floatValue =
                        (0.7f + elapsed.toFloat() / secondDuration * 0.2f).coerceIn(0.7f, 0.9f)
                    delay(16)
                }
            }
            launch {
                // Only the flag is watched, and distinctUntilChanged drops repeated values, so
                // other state changes do not restart the finish animation; false values are
                // ignored.
                viewModel.uiStateFlow
                    .map { it.pageData.isServerReady }.distinctUntilChanged().collect { isServerReady ->
                        if (!isServerReady) return@collect

                        // Once the server is ready, finish the remaining progress within 500ms and close.
                        normalProgressJob.cancel()
                        // The finish phase always starts from 0.9, whatever the first job reached,
                        // so if the server is ready at 0.4 the next write jumps to 0.9. At 250 ms
                        // it shows 0.9 + 0.5 × 0.1 = 0.95.
                        val startTime = System.currentTimeMillis()
                        val duration = 500L
                        while (isActive && progress.floatValue < 1f) {
                            val elapsed = System.currentTimeMillis() - startTime
                            progress.floatValue =
                                (0.9f + elapsed.toFloat() / duration * 0.1f).coerceIn(0.9f, 1f)
                            delay(16)
                        }
                        // Sets exactly 1f so the last value shown is 100% even when the loop
                        // stopped on its clamp or on isActive.
                        progress.floatValue = 1f
                        // allowingStateLoss lets the dismiss go through even if the host's state
                        // has already been saved.
                        dismissAllowingStateLoss()
                        // Clears the flag in the shared pageData, so it does not stay true in the
                        // activity-scoped view model.
                        viewModel.pageData = viewModel.pageData.copy(isServerReady = false)
                    }
            }
        }
    }

    companion object
}
