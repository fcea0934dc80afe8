/*
 * Composable camera step of the pre-class voice collection flow: it shows a camera preview area,
 * an open/closed icon, a matching title and description, and a next-step button. A single camera
 * controller from rememberCameraController is shared by every part. The exposure effect and the
 * lifecycle listener resume or pause it, while the layout reads previewView() and isOpen() on each
 * composition to pick the overlay, icon and strings. The next-step button logs a click event and
 * then hands control to the caller through onNextStep.
 */
package com.vallenix.horizon.pre_class.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import com.vallenix.horizon.base.compose.AppShapes
import com.vallenix.horizon.base.compose.ColorPalette
import com.vallenix.horizon.base.compose.onLifecycleEvent
import com.vallenix.horizon.R.drawable as Drawables
import com.vallenix.horizon.R.string as StringResources
import tracking.EventTracker
import app.compose.modifiers.wrapContentCenter

/**
 * 课前准备（声音收集）摄像头步骤：展示摄像头预览及开启/关闭状态。
 *
 * 进入即上报曝光；随页面生命周期恢复/暂停摄像头。
 */
@Composable
fun PreClassVoiceCollectStepCamera(
    onNextStep: () -> Unit,
) {
    // 获取摄像头控制器
    val cameraController = rememberCameraController()

    // 进入页面上报曝光，离开页面时暂停摄像头
    DisposableEffect(Unit) {
        // Keyed on Unit, so the exposure event fires once each time the screen enters composition,
        // not on every recomposition.
        EventTracker.track("/expose/cameraPage/cameraPageView")
        onDispose {
            // Pausing on dispose covers leaving the screen while the host stays resumed, where no
            // ON_PAUSE would arrive.
            cameraController.pause()
        }
    }

    // 监听生命周期，按页面状态管理摄像头
    onLifecycleEvent(listener = { event ->
        when (event) {
            // Lifecycle events drive the camera only here and on dispose.
            Lifecycle.Event.ON_RESUME -> {
                cameraController.resume()
            }

            // ON_STOP and ON_DESTROY fall into the empty branch, which relies on ON_PAUSE always
            // coming before them in the Android lifecycle.
            Lifecycle.Event.ON_PAUSE -> {
                cameraController.pause()
            }
            else -> {}
        }
    })

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // 预览区域与开启/关闭提示
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 134.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Children stack in declaration order: placeholder, then the live preview, then the
            // icon on top. The icon aligns to the bottom end and is shifted 8dp right and down, so
            // it sticks out past the 266x200 corner.
            Box(
                modifier = Modifier
                    .size(266.dp, 200.dp)
            ) {
                // The placeholder stays underneath, so it is what shows whenever previewView()
                // returns null.
                PreviewBackground(Modifier.fillMaxSize())
                // 有预览视图时叠加显示在背景之上
                val previewView = cameraController.previewView()
                if (previewView != null) {
                    // AndroidView runs its factory only once per composition slot, so keying on
                    // the view instance makes a new preview view replace the old one instead of
                    // being ignored.
                    key(previewView) {
                        AndroidView(
                            factory = { previewView },
                            modifier = Modifier
                                .fillMaxSize()
                                .border(1.dp, Color(0xFF38BDFF), AppShapes.card())
                                .clip(AppShapes.card())
                        )
                    }
                }
                // 使用 Image 显示摄像头开闭图标
                Image(
                    painter = painterResource(
                        id = if (cameraController.isOpen()) Drawables.pre_class_voice_collect_camera_open
                        else Drawables.pre_class_voice_collect_camera_close
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .offset(x = 8.dp, y = 8.dp)
                        .align(Alignment.BottomEnd)
                )
            }
            // 标题与说明（根据摄像头开闭状态显示）
            Text(
                text = stringResource(
                    if (cameraController.isOpen()) StringResources.pre_class_voice_collect_camera_open_title
                    else StringResources.pre_class_voice_collect_camera_close_title
                ),
                color = ColorPalette.titleColor(),
                fontSize = 19.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.padding(top = 40.dp)
            )
            // Uses the same isOpen() check as the title, so title and description switch together.
            Text(
                text = stringResource(
                    if (cameraController.isOpen()) StringResources.pre_class_voice_collect_camera_open_desc
                    else StringResources.pre_class_voice_collect_camera_close_desc
                ),
                color = ColorPalette.descColor(),
                fontSize = 14.sp,
                modifier = Modifier.padding(top = 8.dp)
            )
        }
        // 底部按钮：下一步
        Text(
            text = stringResource(StringResources.pre_class_voice_collect_next_step),
            color = ColorPalette.buttonTextColor(),
            fontSize = 16.sp,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 40.dp)
                .size(width = 164.dp, height = 48.dp)
                .background(
                    color = ColorPalette.buttonBackground(),
                    shape = AppShapes.button()
                )
                .clickable {
                    // The click is logged before onNextStep runs, so it is recorded even if the
                    // callback leaves this screen.
                    EventTracker.track("/click/cameraPage/NextClick")
                    onNextStep()
                }
                .wrapContentCenter()
        )
    }
}

/**
 * 预览区域背景：摄像头关闭时的占位图。
 */
@Composable
fun PreviewBackground(modifier: Modifier) {
    // Border and background fill the caller's area, and wrapContentSize then places the 143x155dp
    // image at its bottom center. In the 266x200dp box, that leaves 61.5dp on each side and a 45dp
    // gap above.
    Image(
        painter = painterResource(Drawables.pre_class_voice_collect_camera_close_preview),
        contentDescription = null,
        modifier = modifier
            .border(1.dp, Color(0x4D38BDFF), AppShapes.card())
            .background(Color(0xFFEFFAFF), AppShapes.card())
            .wrapContentSize(Alignment.BottomCenter)
            .size(143.dp, 155.dp)
    )
}
