/*
 * Shows a full-screen landscape dialog once class has ended, with a background, an image, a title,
 * a description and a leave button that counts down from five seconds. The dialog leaves the
 * classroom in three ways: releasing the back key, tapping the button, or the countdown reaching
 * zero. Each sends CloseActivity to the DemoClassroomViewModel shared with the host activity. The
 * Compose content is set through liveSetContent with a scale derived from 1920 dp in pixels, and
 * the fixed dp and sp sizes below are laid out against it.
 */
package com.vallenix.horizon.live.classroom.dialog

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
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.fragment.app.activityViewModels
import com.vallenix.horizon.R
import app.compose.modifiers.paddingFromCenter
import app.compose.theme.ComposeColors
import livetheme.dp
import livetheme.sp
import app.init2.LiveDrawableRes
import app.init2.LiveStringRes
import com.vallenix.android.aries.dp.base.lib.dialog.BaseDialogFragment
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.horizon.base.compose.extension.screenHeightPercent
import com.vallenix.horizon.base.extensions.computeScale
import com.vallenix.horizon.base.utils.ImmersiveModeUtils
import com.vallenix.horizon.live.classroom.compose.liveSetContent
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomAction
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomViewModel
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/**
 * 课程结束后，全屏展示退出对话框
 */
class ClassOverFullScreenDialog: BaseDialogFragment() {

	/**
	 * Scoped to the hosting activity, so events go to the same ViewModel the classroom screen
	 * observes, not to a copy owned by this fragment.
	 */
	private val viewModel by activityViewModels<DemoClassroomViewModel>()

	override fun createDialog(savedInstanceState: Bundle?): Dialog {
		// The custom style supplies the landscape full-screen window; the content below assumes
		// the whole screen is available.
		return Dialog(requireActivity(), R.style.HorizonBase_Dialog_Landscape_FullScreen).apply {
			setContentView(ComposeView(requireContext()).apply {
				// The pixel width of 1920 dp goes to computeScale, and its result is the scale
				// liveSetContent applies to everything inside.
				liveSetContent(computeScale(ToastUtils.dpToPxInt(1920))) {
					ClassOverContent()
				}
			})

			// Key listeners get both ACTION_DOWN and ACTION_UP for one press; acting only on UP
			// sends the close event once per press.
			setOnKeyListener { _, keyCode, event ->
				// 只拦截返回键
				if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
					viewModel.sendEvent(DemoClassroomAction.CloseActivity)
					// Consuming the release stops the dialog's default back handling, which acts
					// on release, from dismissing only the dialog.
					true
				} else {
					// All other keys and the back ACTION_DOWN fall through to normal handling.
					false
				}
			}
			ImmersiveModeUtils.setImmersive(window?.decorView)
		}
	}

	@Composable
	fun ClassOverContent() {
		// Box draws its children in order, so the full-size background sits beneath the centered
		// column.
		Box(contentAlignment = Alignment.TopStart) {
			// 背景
			Image(
				painter = painterResource(id = LiveDrawableRes.horizon_live_bg_common_light),
				contentDescription = null,
				modifier = Modifier.fillMaxSize(),
				contentScale = ContentScale.FillBounds
			)

			// 内容
			Column(
				modifier = Modifier
					.align(Alignment.TopCenter)
					.paddingFromCenter(
						top = 0.44f.screenHeightPercent()
					),
				verticalArrangement = Arrangement.Center,
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				// 顶部图片
				Image(
					painter = painterResource(id = LiveDrawableRes.horizon_live_class_over_top_img),
					contentDescription = null,
					modifier = Modifier.size(653.dp, 424.dp) // 利用LocalScale放大
				)

				// title
				Text(
					text = stringResource(LiveStringRes.horizon_live_class_over_title),
					modifier = Modifier.padding(top = 32.dp),
					color = ComposeColors.black,
					fontSize = 40.sp, // 利用LocalScale放大
					fontWeight = FontWeight.Bold,
					lineHeight = 64.sp
				)

				//desc
				Text(
					text = stringResource(LiveStringRes.horizon_live_class_over_desc),
					color = ComposeColors.disabled,
					fontSize = 26.sp, // 利用LocalScale放大
					lineHeight = 42.sp
				)

				//button
				// 离开倒计时
				val exitClassRestSeconds = remember {
					// remember keeps the count across the recompositions caused by each decrement;
					// it starts again at 5 only if the content leaves and re-enters composition.
					mutableIntStateOf(5)
				}
				// The Unit key runs the loop once per composition and cancels it when the content
				// is disposed. Trace: 5, then 4 after one second, and so on until 0 after five
				// seconds, when the close event is sent and the loop ends.
				LaunchedEffect(key1 = Unit) {
					// The button text reads this state, so its label updates on every tick.
					while (exitClassRestSeconds.intValue > 0) {
						delay(1.seconds)
						exitClassRestSeconds.intValue--
						if (exitClassRestSeconds.intValue == 0) {
							viewModel.sendEvent(DemoClassroomAction.CloseActivity)
						}
					}
				}
				// 离开课堂按钮
				Text(
					text = stringResource(
						LiveStringRes.horizon_live_leave_room_with_seconds,
						exitClassRestSeconds.intValue
					),
					modifier = Modifier
						.padding(top = 80.dp)
						.size(width = 285.dp, height = 78.dp)
						.background(color = Color(0xFFFF7300), shape = CircleShape)
						.clickable { viewModel.sendEvent(DemoClassroomAction.CloseActivity) }
						.wrapContentSize(),
					color = Color.White,
					fontSize = 26.sp, // 利用LocalScale放大
					fontWeight = FontWeight.Medium
				)
			}
		}
	}

	companion object

}
