/*
 * Shows a full-screen landscape dialog that blocks the classroom after an error and closes the
 * hosting activity in one of three ways: a five-second countdown, a released back key, or a tap on
 * the orange button. createDialog reads the error code from the arguments and builds a plain
 * Dialog around a ComposeView. BlockingErrorContent renders the screen inside
 * CommonComposeContent. The countdown state lives in the composition, so the timer starts when the
 * content first composes.
 */
package com.vallenix.horizon.live.classroom.dialog.fullscreen

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallenix.android.aries.dp.base.lib.dialog.BaseDialogFragment
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.horizon.base.compose.extension.screenHeightPercent
import com.vallenix.horizon.base.extensions.computeScale
import com.vallenix.horizon.base.utils.ImmersiveModeUtils
import com.vallenix.horizon.live.R
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import app.compose.modifiers.paddingFromCenter
import app.compose.theme.ComposeColors
import com.vallenix.horizon.base.compose.CommonComposeContent
import com.vallenix.horizon.base.compose.UiScale

class BlockingErrorFullScreenDialog : BaseDialogFragment() {

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        // A null arguments bundle falls back to 0 here, and Bundle.getInt also returns 0 for a
        // missing key, so both cases display error code 0.
        val errorCode = arguments?.getInt("key_dialog_error_code")
            ?: 0

        return Dialog(requireActivity(), R.style.HorizonBase_Dialog_Landscape_FullScreen).apply {
            setContentView(
                ComposeView(requireContext()).apply {
                    setContent {
                        // The scale comes from computeScale applied to 1920 dp converted to
                        // pixels; the text and box sizes below multiply their base values by
                        // UiScale.current.
                        CommonComposeContent(
                            scale = computeScale(ToastUtils.dpToPxInt(1920))
                        ) {
                            BlockingErrorContent(errorCode)
                        }
                    }
                }
            )
            // Only the key release finishes the activity, so one press finishes it once. Consuming
            // that release also keeps the dialog's own back handling from merely dismissing the
            // dialog, while the press event returns false and falls through.
            setOnKeyListener { dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    requireActivity().finish()
                    return@setOnKeyListener true
                }
                false
            }
            // Runs after setContentView so the window's decor view exists when immersive mode is
            // applied.
            ImmersiveModeUtils.setImmersive(window?.decorView)
        }
    }

    @Composable
    private fun BlockingErrorContent(errorCode: Int) {
        Box {
            Image(
                painter = painterResource(id = R.drawable.horizon_live_bg_common_light),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            // The column is anchored at the top center and pushed down by a fraction of the screen
            // height rather than being vertically centered in the Box.
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .paddingFromCenter(top = 0.44f.screenHeightPercent),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Sizes are scaled by the theme's scale factor
                Text(
                    text = stringResource(R.string.horizon_live_error_state_title),
                    fontSize = (40 * UiScale.current).sp,
                    lineHeight = (64 * UiScale.current).sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(top = (2 * UiScale.current).dp),
                    color = ComposeColors.black
                )
                Text(
                    text = stringResource(R.string.horizon_live_error_state_desc, errorCode),
                    fontSize = (26 * UiScale.current).sp,
                    lineHeight = (42 * UiScale.current).sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(top = (8 * UiScale.current).dp),
                    color = ComposeColors.disabled
                )
                // remember keeps the count across recompositions, and each decrement recomposes
                // the label below with the new number.
                var exitClassRestSeconds by remember {
                    mutableIntStateOf(5)
                }
                // Count down once per second and close the activity when it reaches zero
                LaunchedEffect(key1 = Unit) {
                    // The count always starts at 5, so this guard only matters if the initial
                    // value is changed to zero or less.
                    if (exitClassRestSeconds <= 0) return@LaunchedEffect
                    // Tracing from 5: after five one-second delays the value goes 4, 3, 2, 1, 0,
                    // finish is called once at 0, and the check below ends the loop. If the
                    // composable leaves composition first, the effect is cancelled during delay
                    // and finish is never reached.
                    while (true) {
                        delay(1.seconds)
                        exitClassRestSeconds--
                        if (exitClassRestSeconds == 0) {
                            requireActivity().finish()
                        }
                        if (exitClassRestSeconds <= 0) return@LaunchedEffect
                    }
                }
                // Modifier order matters here. size comes before background, so the orange
                // CircleShape fills the whole 285 by 78 box and gives it rounded pill ends.
                // clickable covers that same area, and wrapContentSize comes last so the text is
                // centered inside the box.
                Text(
                    text = stringResource(R.string.horizon_live_leave_room_with_seconds, exitClassRestSeconds),
                    fontSize = (26 * UiScale.current).sp,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier
                        .padding(top = (80 * UiScale.current).dp)
                        .size(
                            (285 * UiScale.current).dp,
                            (78 * UiScale.current).dp
                        )
                        .background(Color(0xFFFF7300), CircleShape)
                        .clickable {
                            // Tapping finishes the activity at once without waiting for the
                            // countdown.
                            requireActivity().finish()
                        }
                        .wrapContentSize(),
                    color = Color.White
                )
            }
        }
    }

    companion object
}
