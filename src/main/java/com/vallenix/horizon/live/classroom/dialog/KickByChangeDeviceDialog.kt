/*
 * Shows a non-cancelable Compose dialog telling the user they were removed from the classroom
 * after changing device, then counts down three seconds before closing the activity. A plain
 * Dialog hosts a ComposeView whose content is DialogContent. The countdown lives in a remembered
 * Compose state and is driven by a LaunchedEffect coroutine. Both the countdown reaching zero and
 * a tap on the button dispatch CloseActivity to the activity-scoped DemoClassroomViewModel.
 */
package com.vallenix.horizon.live.classroom.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds
import com.vallenix.android.aries.dp.base.lib.dialog.BaseDialogFragment
import com.vallenix.horizon.base.compose.commonSetContent
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomAction
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomViewModel
import com.vallenix.horizon.R
import app.compose.theme.ComposeColors
import com.vallenix.horizon.base.compose.AppShapes

class KickByChangeDeviceDialog : BaseDialogFragment() {
    /**
     * Answers false to the base class's cancelable query, since leaving must go through the button
     * or the countdown.
     */
    override fun isDialogCancelable() = false

    /**
     * Scoped to the host activity, so dispatched actions reach the same view model instance the
     * classroom activity observes.
     */
    private val viewModel by activityViewModels<DemoClassroomViewModel>()

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built by hand with a ComposeView as its content view, so all layout comes
        // from DialogContent.
        return Dialog(requireActivity()).apply {
            setContentView(
                ComposeView(requireContext()).apply {
                    commonSetContent(true) {
                        DialogContent()
                    }
                }
            )
        }
    }

    @Composable
    private fun DialogContent() {
        Column(
            modifier = Modifier
                .width(294.dp)
                .background(Color.White, AppShapes.card),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.horizon_live_kick_by_change_device_title),
                modifier = Modifier.padding(top = 20.dp, bottom = 8.dp),
                color = Color(0xFF191919),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = stringResource(R.string.horizon_live_kick_by_change_device_desc),
                color = Color(0xCC191919),
                fontSize = 16.sp
            )
            // Remembered so the value survives recomposition; it starts at 3 and only the effect
            // below decrements it.
            var exitClassRestSeconds by remember { mutableIntStateOf(3) }
            // 每秒倒计时一次，归零后退出教室
            LaunchedEffect(Unit) {
                // Trace: 3, then 2 after one second, 1 after two seconds, and 0 after three, when
                // CloseActivity is sent and the loop ends, so the automatic close fires at most
                // once.
                while (exitClassRestSeconds > 0) {
                    delay(1.seconds)
                    exitClassRestSeconds--
                    if (exitClassRestSeconds == 0) {
                        viewModel.dispatchAction(DemoClassroomAction.CloseActivity)
                    }
                }
            }
            // The label is formatted with the current seconds value, so it recomposes with each
            // tick: 3, 2, 1, 0.
            Text(
                text = stringResource(R.string.horizon_live_leave_room_with_seconds, exitClassRestSeconds),
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(Color(0xFFFF7300), CircleShape)
                    .clickable {
                        // Closes at once without waiting for the countdown to finish.
                        viewModel.dispatchAction(DemoClassroomAction.CloseActivity)
                    }
                    .wrapContentSize(),
                color = ComposeColors.white,
                fontSize = 16.sp
            )
        }
    }

    companion object
}
