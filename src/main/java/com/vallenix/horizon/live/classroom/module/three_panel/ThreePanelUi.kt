/*
 * Draws an overlay with up to two panels, each placed inside its handwriting area only when that
 * area is non-null and valid. Each panel gets a gradient border, rounded clipping, a background
 * image and a microphone indicator. The second panel also stacks a loading icon under an optional
 * hosted Android view and can show a text bubble under its area. The bubble comes from
 * bubbleController.currentBubble, and a timed effect dismisses it. Every dp size is multiplied by
 * UiScale.current.
 */
package com.vallenix.horizon.live.classroom.module.three_panel

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.zIndex
import area.HandwritingArea
import area.isValid
import area.toAreaPx
import com.vallenix.horizon.base.compose.ColorPalette
import com.vallenix.horizon.base.compose.UiScale
import com.vallenix.horizon.base.compose.widget.loadingIcon
import kotlinx.coroutines.delay
import placement.placeInArea
import com.vallenix.horizon.R.drawable as CommonDrawableRes

/**
 * Diagonal gradient. Offset.Infinite as the end resolves to the drawn size, so it runs corner to
 * corner: 40% white at both corners, fading to transparent at 56% of the way.
 */
private val panelBorderBrush = Brush.linearGradient(
    0f to Color.White.copy(alpha = .4f),
    .56f to Color.White.copy(alpha = 0f),
    1f to Color.White.copy(alpha = .4f),
    start = Offset.Zero,
    end = Offset.Infinite
)

/**
 * Stacks a triangle image above a rounded white text box. The triangle is aligned to the end and
 * inset 28 scaled dp, and zIndex(1f) draws it over the box's shadow.
 */
@Composable
fun MicrophoneBubble(
    bubble: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(CommonDrawableRes.horizon_live_micrcophone_bubble_triangle),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.End)
                .zIndex(1f)
                .padding(end = 28.dp * UiScale.current)
                .size(
                    width = 36.dp * UiScale.current,
                    height = 20.dp * UiScale.current
                )
        )
        // The shadow and the background share this shape, so the shadow follows the same 24 scaled
        // dp rounding.
        val shape = RoundedCornerShape(24.dp * UiScale.current)
        // dropShadow comes before background, so the shadow is drawn behind the white fill. The 32
        // scaled dp padding sits inside the fill.
        Text(
            text = bubble,
            modifier = Modifier
                .dropShadow(
                    shape,
                    shadow = Shadow(
                        radius = 50.dp * UiScale.current,
                        alpha = .1f
                    )
                )
                .background(Color.White, shape)
                .padding(
                    all = 32.dp * com.vallenix.horizon.base.compose.UiScale.current
                ),
            color = ColorPalette.primaryText,
            fontSize = (28 * com.vallenix.horizon.base.compose.UiScale.current).sp,
            lineHeight = (42 * com.vallenix.horizon.base.compose.UiScale.current).sp
        )
    }
}

/**
 * 将内容放在区域下方，右边缘与区域右边缘对齐，并向下偏移 [offset]。
 */
@Composable
private fun Modifier.alignBelowFullRectEnd(
    area: HandwritingArea,
    offset: Dp = 0.dp,
): Modifier {
    // The window width in pixels and the pixel offset are read during composition. The layout
    // block below captures them rather than reading composition locals itself.
    val screenWidth = LocalWindowInfo.current.containerSize.width
    val offsetPx = LocalDensity.current.run { offset.roundToPx() }
    return layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        // Reports the content's own size, but places it relative to the parent's origin at the
        // area rect's right and bottom edges. Example: right 1000, width 300, bottom 600, offsetPx
        // -6 gives (700, 594). This only lines up when the parent's origin is the rect's
        // coordinate origin, as with the full-size TopStart Box.
        layout(placeable.width, placeable.height) {
            val rect = area.toAreaPx(screenWidth)
            placeable.place(
                x = rect.right - placeable.width,
                y = rect.bottom + offsetPx,
            )
        }
    }
}

@Composable
fun ThreePanelUi(
    teacherArea: HandwritingArea?,
    studentArea: HandwritingArea?,
    cornerRadiusRatio: Float?,
    studentView: View?,
    teacherMicState: () -> MicrophoneState,
    studentMicState: () -> MicrophoneState,
    onStudentMicClick: (() -> Unit)?,
    bubbleController: StudentBubbleManager,
    modifier: Modifier = Modifier,
) {
    // A 2 scaled dp gap left between each area's edge and its panel.
    val distance = 2.dp * com.vallenix.horizon.base.compose.UiScale.current
    val borderPadding = PaddingValues(distance)
    val cornerRadius = rememberCornerRadius(cornerRadiusRatio)
    val studentBubble = bubbleController.currentBubble
    // 气泡展示一段时间后，若仍是同一个气泡则自动关闭
    LaunchedEffect(studentBubble) {
        // A null bubble starts no timer. A new bubble changes the key, which cancels the pending
        // delay and starts a fresh one.
        val bubbleState = studentBubble ?: return@LaunchedEffect
        delay(bubbleState.durationMillis)
        // Reference equality: only this exact instance is dismissed, never a newer bubble that
        // happens to have equal content.
        if (bubbleController.currentBubble === bubbleState) {
            bubbleController.dismiss()
        }
    }
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        if (teacherArea != null && teacherArea.isValid()) {
            Box(
                modifier = Modifier
                    .placeInArea(teacherArea, borderPadding)
                    .panelCommon(cornerRadius),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    painter = painterResource(CommonDrawableRes.horizon_live_bg_three_panel_teacher),
                    contentDescription = null,
                )
                // Anchored to the panel's bottom-end corner. The same negative offset on both axes
                // pulls it up and left by 16 scaled dp; at scale 1 and density 2 that is (-32,
                // -32) px. Back press and outside taps do not close it.
                Popup(
                    alignment = Alignment.BottomEnd,
                    offset = LocalDensity.current.run {
                        (-(16.dp * com.vallenix.horizon.base.compose.UiScale.current).roundToPx())
                            .let {
                                IntOffset(x = it, y = it)
                            }
                    },
                    properties = PopupProperties(
                        dismissOnBackPress = false,
                        dismissOnClickOutside = false
                    )
                ) {
                    ThreePanelMicrophone(teacherMicState)
                }
            }
        }
        if (studentArea != null && studentArea.isValid()) {
            Box(
                modifier = Modifier
                    .placeInArea(studentArea, borderPadding)
                    .panelCommon(cornerRadius),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    painter = painterResource(CommonDrawableRes.horizon_live_bg_three_panel_student),
                    contentDescription = null,
                )
                // Square, centered, sized as a fraction of the panel width. It is drawn before the
                // hosted view, so the view covers it once present.
                loadingIcon(
                    Dp.Unspecified,
                    modifier = Modifier
                        .fillMaxWidth(0.32894737f)
                        .aspectRatio(1f / 1f)
                        .align(Alignment.Center)
                )
                if (studentView != null) {
                    AndroidView(
                        modifier = Modifier.fillMaxSize(),
                        factory = { studentView },
                    )
                }
                // Inset 16 scaled dp from the bottom-end corner. The clickable modifier is added
                // only when a callback exists, so a null callback leaves no click handling or
                // ripple.
                ThreePanelMicrophone(
                    studentMicState,
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(
                            end = 16.dp * com.vallenix.horizon.base.compose.UiScale.current,
                            bottom = 16.dp * com.vallenix.horizon.base.compose.UiScale.current,
                        )
                        .then(
                            if (onStudentMicClick == null) Modifier
                            else Modifier.clickable(onClick = onStudentMicClick)
                        )
                )
            }
            // Placed in the outer Box rather than inside the panel, so it is not clipped by the
            // panel's rounded corners. It uses the full area rect, and the -6 scaled dp offset
            // pulls it up over the area's bottom edge.
            if (studentBubble != null) {
                MicrophoneBubble(
                    bubble = studentBubble.text,
                    modifier = Modifier.alignBelowFullRectEnd(studentArea, -6.dp * com.vallenix.horizon.base.compose.UiScale.current)
                )
            }
        }
    }
}

/**
 * The border takes the outer 2 scaled dp, and the padding then moves the clip inside it. The
 * border radius is the clip radius plus 2 scaled dp so the two curves stay parallel. Example at
 * scale 1: cornerRadius 10 dp gives a 12 dp border radius and a 10 dp clip.
 */
@Composable
private fun Modifier.panelCommon(
    cornerRadius: Dp,
): Modifier {
    return this
        .border(
            2.dp * com.vallenix.horizon.base.compose.UiScale.current,
            brush = panelBorderBrush,
            shape = RoundedCornerShape(2.dp * UiScale.current + cornerRadius)
        )
        .padding(2.dp * com.vallenix.horizon.base.compose.UiScale.current)
        .clip(RoundedCornerShape(cornerRadius))
}

/**
 * 圆角半径按屏幕宽度的比例计算，比例为空或不大于 0 时为 0。
 */
@Composable
private fun rememberCornerRadius(
    ratio: Float?
): Dp {
    // The ratio applies to the window width in pixels, and the result is converted to dp. Example:
    // width 1920 and ratio 0.01 give 19.2 px, which is 9.6 dp at density 2. Only width and ratio
    // are remember keys; density is not.
    val screenWidth = LocalWindowInfo.current.containerSize.width
    val density = LocalDensity.current
    return remember(screenWidth, ratio) {
        if (ratio != null && ratio > 0) {
            density.run { (screenWidth * ratio).toDp() }
        } else 0.dp
    }
}
