/*
 * Draws a handwriting answer area in Compose. It stacks a rounded background, the hosted Android
 * stroke-pad view, a question title and an empty-board hint, and, once the border animation has
 * finished, the pen/eraser/clear tool row, the submit button and two confirmation bubbles. The
 * top-level area and ActionButtons each collect the view model's uiStateFlow separately, and each
 * draws nothing while asVisible() yields null. User actions go out through view-model calls
 * (stroke mode, pad selection, activity recording, clearing the selection) or through the caller's
 * clear and submit callbacks. Most sizes are design values multiplied by UiScale.current.
 */
package com.vallenix.horizon.handwriting

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.vallenix.horizon.R.drawable as LiveDrawable
import com.vallenix.horizon.R.string as LiveString
import com.vallenix.horizon.base.compose.CapsuleIndication
import com.vallenix.horizon.base.compose.AppShapes
import com.vallenix.horizon.base.compose.UiScale
import com.vallenix.horizon.base.compose.ColorPalette
import com.vallenix.horizon.live.classroom.layer.handwriting.view.BorderAnimationState
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.StrokeMode
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds
import basemodifier.buttonFeedback
import com.vallenix.horizon.R.string as BaseStringRes
import com.vallenix.horizon.R.string as HandwritingStringRes

/**
 * Box children draw in declaration order, so the stroke-pad view covers the background, and the
 * hints, buttons and divider are drawn over the pad.
 */
@Composable
fun CommonHandWritingAnswerArea(
    viewModel: CommonHandWritingViewModel,
    borderAnimationState: BorderAnimationState,
    answerAreaStrokePadContainer: View,
    onClearCurrentStrokePad: () -> Unit,
    onSubmitButtonClick: () -> Unit,
    onSubmitHandwriting: () -> Unit,
) {
    Box {
        val uiState by viewModel.uiStateFlow.collectAsState()
        // When the state is not visible, the lambda returns before adding any child, so the area
        // stays an empty Box.
        val uiStateVisible = uiState.asVisible() ?: return@Box
        val openConfig = uiStateVisible.openConfig
        val boardIndex = uiStateVisible.currentStrokePadIndex
        // A title tag exists only with two or more container areas. For example, with three areas
        // and boardIndex 1 the tag is the second area's name; with boardIndex 5 getOrNull gives
        // null and no title is shown. A single area never gets a title.
        val tag = if (openConfig.containerAreas.size >= 2) {
            openConfig.containerAreas.getOrNull(boardIndex)?.name
        } else null
        Background(
            backgroundColor = openConfig.selectedColor,
            cornerRadius = openConfig.cornerRadius
        )
        // The factory hands back the caller's view as is. An Android View can have only one
        // parent, so this view must not be attached elsewhere while the area is composed.
        AndroidView(
            factory = { answerAreaStrokePadContainer },
            modifier = Modifier.fillMaxSize()
        )
        // The typewriter restart key goes into the `color` parameter of TextHints, where it serves
        // only as a key that restarts the letter-by-letter title reveal.
        TextHints(
            tag,
            boardIndex,
            uiStateVisible.answerAreaHintTypewriterRestartKey,
            uiStateVisible.isBoardEmpty,
            openConfig.undoContentDescription ?: stringResource(HandwritingStringRes.horizon_handwriting_answer_area_hint),
                color2 = Color(
                    if (openConfig.style == HandWritingUiStyle.Live)
                        0x26000000
                    else
                        0x4DFF7300
                )
        )

        // Until the border animation finishes, ActionButtons is not in the composition at all. If
        // isFinished later turns false, its local bubble flag and fade animation are discarded and
        // start fresh the next time.
        if (borderAnimationState.isFinished) {
            ActionButtons(
                model = viewModel,
                openConfig = openConfig,
                onClearCurrentStrokePad = onClearCurrentStrokePad,
                onSubmitButtonClick = onSubmitButtonClick,
                onSubmitHandwriting = onSubmitHandwriting
            )
        }
        // The dashed divider shows only while progress is below 1.0; at 1.0 or more it is removed.
        if (uiStateVisible.openConfig.progress < 1.0f) {
            Divider()
        }
    }
}

/**
 * Only the two bottom corners are rounded. The Float overload of RoundedCornerShape takes pixels,
 * so cornerRadius is not scaled by UiScale here.
 */
@Composable
private fun Background(
    backgroundColor: Color,
    cornerRadius: Float
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(
                    bottomEnd = cornerRadius,
                    bottomStart = cornerRadius
                )
            )
    )
}

@Composable
private fun BubblePopup(
    alignment: Alignment,
    offset: IntOffset,
    properties: PopupProperties,
    painter: Painter,
    content: @Composable () -> Unit
) {
    // 抵消 popup 自带的 padding 所使用的偏移，避免气泡发生偏移。
    val extraOffset = with(LocalDensity.current) {
        Dp(value = 50f * UiScale.current).roundToPx()
    }
    // The inner padding pushes content extraOffset inward on every side, so the popup is shifted
    // outward by the same amount toward the anchored corner. For example, with UiScale 1 and
    // density 2, extraOffset is 100 px, and a TopEnd offset of (0, 236) becomes (100, 136).
    // Alignments other than BottomEnd and TopEnd are not adjusted.
    val finalOffset = when (alignment) {
        Alignment.BottomEnd -> IntOffset(offset.x + extraOffset, offset.y + extraOffset)
        Alignment.TopEnd -> IntOffset(offset.x + extraOffset, offset.y - extraOffset)
        else -> offset
    }
    Popup(
        alignment = alignment,
        offset = finalOffset,
        properties = properties
    ) {
        Box {
            // matchParentSize takes the size the padded content gives the Box. FillBounds then
            // stretches the bubble image to exactly that size without keeping its aspect ratio.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillBounds
            )
            Box(
                modifier = Modifier.padding(
                    Dp(value = 50f * UiScale.current)
                )
            ) {
                content()
            }
        }
    }
}

/**
 * The popup is focusable, and dismissOnClickOutside is false, so only the two buttons can close
 * it. Both callbacks must hide it themselves. Each button has weight 1: at UiScale 1 the row is
 * 416 − 2·32 = 352 wide, and with the 32 gap each button is 160 wide.
 */
@Composable
private fun ConfirmClearAllBubble(
    alignment: Alignment,
    offset: IntOffset,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    BubblePopup(
        alignment = alignment,
        offset = offset,
        properties = PopupProperties(focusable = true, dismissOnClickOutside = false),
        painter = painterResource(LiveDrawable.horizon_live_bg_confirm_clear_all_bubble),
    ) {
        Column(
            modifier = Modifier
                .width(Dp(value = 416f * UiScale.current))
                .padding(Dp(value = 32f * UiScale.current)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The Column aligns children to the start, so the title overrides this to centre
            // itself while the button row stays start-aligned.
            Text(
                text = stringResource(LiveString.horizon_live_handwriting_confirm_clear_all),
                color = ColorPalette.text(),
                fontSize = (28f * UiScale.current).sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.align(Alignment.CenterHorizontally,)
            )
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(Dp(value = 32f * UiScale.current)),
                modifier = Modifier.padding(top = Dp(value = 24f * UiScale.current))
            ) {
                Text(
                    text = stringResource(BaseStringRes.horizon_base_cancel),
                    color = ColorPalette.text(),
                    fontSize = (26f * UiScale.current).sp,
                    modifier = Modifier
                        .weight(1f)
                        .height(Dp(value = 68f * UiScale.current))
                        .clickable(onClick = onCancel)
                        .background(
                            color = Color(0xFFF3F3F3),
                            shape = AppShapes.circle()
                        )
                        .wrapContentSize()
                )
                Text(
                    text = stringResource(BaseStringRes.horizon_base_confirm),
                    color = ColorPalette.primary(),
                    fontSize = (26f * UiScale.current).sp,
                    modifier = Modifier
                        .weight(1f)
                        .height(Dp(value = 68f * UiScale.current))
                        .clickable(onClick = onConfirm)
                        .background(
                            color = Color(0xFFFFE8D6),
                            shape = AppShapes.circle()
                        )
                        .wrapContentSize()
                )
            }
        }
    }
}

/**
 * Uses the same layout as the clear bubble, with submit on the left and return-to-answer on the
 * right. The popup does not close on outside clicks. It stays composed for as long as the caller
 * keeps showing it.
 */
@Composable
private fun ConfirmSubmitBubble(
    alignment: Alignment,
    offset: IntOffset,
    onSubmit: () -> Unit,
    onBackToAnswer: () -> Unit
) {
    BubblePopup(
        alignment = alignment,
        offset = offset,
        properties = PopupProperties(
            focusable = true,
            dismissOnClickOutside = false
        ),
        painter = painterResource(LiveDrawable.horizon_live_bg_confirm_submit_bubble),
    ) {
        Column(
            modifier = Modifier
                .width(Dp(value = 416f * UiScale.current))
                .padding(Dp(value = 32f * UiScale.current)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(LiveString.horizon_live_handwriting_question_not_answer_dialog_title_multiple),
                color = ColorPalette.text(),
                fontSize = (28f * UiScale.current).sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.align(Alignment.CenterHorizontally,)
            )
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(Dp(value = 32f * UiScale.current)),
                modifier = Modifier.padding(top = Dp(value = 24f * UiScale.current))
            ) {
                Text(
                    text = stringResource(LiveString.horizon_live_handwriting_question_not_answer_dialog_confirm_submit),
                    color = ColorPalette.text(),
                    fontSize = (26f * UiScale.current).sp,
                    modifier = Modifier
                        .weight(1f)
                        .height(Dp(value = 68f * UiScale.current))
                        .background(
                            color = Color(0xFFF3F3F3),
                            shape = AppShapes.circle()
                        )
                        .clickable(onClick = onSubmit)
                        .wrapContentSize()
                )
                Text(
                    text = stringResource(LiveString.horizon_live_handwriting_question_not_answer_dialog_back_to_answer),
                    color = ColorPalette.primary(),
                    fontSize = (26f * UiScale.current).sp,
                    modifier = Modifier
                        .weight(1f)
                        .height(Dp(value = 68f * UiScale.current))
                        .clickable(onClick = onBackToAnswer)
                        .background(
                            color = Color(0xFFFFE8D6),
                            shape = AppShapes.circle()
                        )
                        .wrapContentSize()
                )
            }
        }
    }
}

/**
 * The line's stroke width equals the 1-scaled-dp box height, so the dashes fill the box. Dash
 * lengths of 2 dp drawn and 4 dp skipped are not scaled by UiScale, and round caps lengthen each
 * dash by half the stroke width at both ends.
 */
@Composable
private fun Divider() {
    Box(
        modifier = Modifier
            .padding(horizontal = Dp(value = 40f * UiScale.current))
            .fillMaxWidth()
            .height(Dp(value = 1f * UiScale.current))
            .drawBehind {
                val color = Color(0x4D000000)
                // Drawing along the vertical centre with a full-height stroke keeps the line
                // inside the box bounds.
                val y = size.height / 2
                drawLine(
                    color = color,
                    start = Offset(0f, y),
                    end = Offset(size.width, y),
                    strokeWidth = size.height,
                    cap = StrokeCap.Round,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(2.dp.toPx(), 4.dp.toPx()))
                )
            }
    )
}

/**
 * Pen and eraser report their mode through onModeChange and show as selected when it matches.
 * Clear only calls onClear and is never shown as selected. A false visibleState disables all three
 * buttons together.
 */
@Composable
private fun FunctionButtons(
    visibleState: Boolean,
    mode: StrokeMode,
    onModeChange: (StrokeMode) -> Unit,
    onClear: () -> Unit,
    modifier: Modifier
) {
    Row(
        modifier = modifier.border(Dp(value = 1f * UiScale.current), Color(0x1A000000), CircleShape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        SelectedIconButton(
            painter = painterResource(LiveDrawable.horizon_live_ic_handwriting_pen),
            onClick = {
                onModeChange(StrokeMode.PEN)
            },
            selected = mode == StrokeMode.PEN,
            enabled = visibleState,
            selectedPainter = painterResource(LiveDrawable.horizon_live_ic_handwriting_pen_selected)
        )
        VerticalDivider(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .height(Dp(value = 32f * UiScale.current)),
            thickness = Dp(value = 2f * UiScale.current),
            color = Color(0x1A000000)

        )
        SelectedIconButton(
            painter = painterResource(LiveDrawable.horizon_live_ic_handwriting_eraser),
            onClick = {
                onModeChange(StrokeMode.ERASER)
            },
            selected = mode == StrokeMode.ERASER,
            enabled = visibleState,
            selectedPainter = painterResource(LiveDrawable.horizon_live_ic_handwriting_eraser_selected)
        )
        VerticalDivider(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .height(Dp(value = 32f * UiScale.current)),
            thickness = Dp(value = 2f * UiScale.current),
            color = Color(0x1A000000)
        )
        SelectedIconButton(
            painter = painterResource(LiveDrawable.horizon_live_ic_handwriting_clear),
            onClick = onClear,
            enabled = visibleState
        )
    }
}

/**
 * Modifier order matters. The 8 padding sits outside the 100×52 touch area that shows the capsule
 * indication, and wrapContentSize then centres the 40 icon inside that area. Tint checks selected
 * first, so a selected but disabled button still uses the primary colour.
 */
@Composable
private fun SelectedIconButton(
    painter: Painter,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    selected:Boolean = false,
    selectedPainter:Painter = painter
) {
    Icon(
        painter = if (selected) selectedPainter else painter,
        contentDescription = null,
        modifier = modifier
            .padding(Dp(value = 8f * UiScale.current))
            .size(width = Dp(value = 100f * UiScale.current), height = Dp(value = 52f * UiScale.current))
            .clickable(
                interactionSource = null,
                indication = CapsuleIndication(),
                enabled = enabled,
                onClick = onClick
            )
            .wrapContentSize()
            .size(Dp(value = 40f * UiScale.current)),
        tint = if (selected) {
            ColorPalette.primary()
        } else if(!enabled) {
            Color(0x4D000000)
        }else {
            Color.Black
        }
    )
}

/**
 * enabled only picks the background colour, and selected alone decides whether the button takes
 * clicks. A grey button can therefore still be clickable. When nextQuestion is true, the
 * next-question string replaces text.
 */
@Composable
private fun SubmitButton(
    enabled: Boolean,
    selected: Boolean,
    nextQuestion: Boolean,
    onClick: () -> Unit,
    text: String,
    modifier: Modifier
) {
    Text(
        text = if (nextQuestion) {
            stringResource(HandwritingStringRes.horizon_handwriting_next_question)
        } else {
            text
        },
        color = ColorPalette.onPrimary(),
        fontSize = (26f * UiScale.current).sp,
        fontWeight = FontWeight.SemiBold,
        modifier = modifier
            .size(width = Dp(value = 160f * UiScale.current), height = Dp(value = 68f * UiScale.current))
            .background(
                color = if (enabled) {
                    ColorPalette.primary()
                } else {
                    ColorPalette.disabled()
                },
                shape = CircleShape
            )
            .clickable(
                enabled = selected,
                onClick = onClick
            )
            .buttonFeedback()
    )
}

/**
 * Two independent hints. The empty-board text is centred when visible, and the question title is
 * revealed one character at a time at the top start.
 */
@Composable
private fun TextHints(
    text: String?,
    index: Int,
    color: Long,
    visible: Boolean,
    defaultText: String,
    color2: Color
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // 空白提示
        if (visible) {
            Text(
                text = defaultText,
                fontSize = (48f * UiScale.current).sp,
                color = color2,
                modifier = Modifier.align(Alignment.Center)
            )
        }
        // The title uses index+1, so board index 0 is shown as number 1.
        if (!text.isNullOrEmpty()) {
            // 展示题号
            val title = stringResource(
                LiveString.horizon_live_handwriting_question_title,
                index+1,
                text
            )
            // Keying remember on title resets the counter to zero whenever a different title is
            // built.
            val showTextCount = remember(title) { mutableIntStateOf(0) }
            // The revealed prefix gets the title colour. The rest is appended without a colour and
            // so takes the Text's Transparent colour, which keeps the full title laid out from the
            // start so the text does not reflow as it appears. For a 6-character title with count
            // 2, two characters are visible and four are invisible.
            val annotatedString = buildAnnotatedString {
                withStyle(SpanStyle(color = ColorPalette.title())) {
                    append(title.take(showTextCount.intValue))
                }
                append(title.substring(showTextCount.intValue))
            }
            Text(
                text = annotatedString,
                fontSize = (26f * UiScale.current).sp,
                modifier = Modifier.padding(
                    start = Dp(value = 36f * UiScale.current),
                    top = Dp(value = 32f * UiScale.current)
                ),
                color = Color.Transparent,
            )
            // 逐字显示题号
            LaunchedEffect(title, color) {
                // This reset is needed when only the restart key changes. The remembered counter
                // then survives at the full length, and without the reset the reveal would not
                // replay.
                showTextCount.intValue = 0
                // The loop adds one character every 150 ms, so a 10-character title is fully shown
                // after 1.5 s.
                while (showTextCount.intValue < title.length) {
                    delay(150.milliseconds)
                    showTextCount.intValue += 1
                }
            }
        }
    }
}

@Composable
private fun ActionButtons(
    model: CommonHandWritingViewModel,
    openConfig: AnswerAreaConfig,
    onClearCurrentStrokePad: () -> Unit,
    onSubmitButtonClick: () -> Unit,
    onSubmitHandwriting: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The clear-confirmation flag lives only in this composition, not in the view model. It is
        // lost when ActionButtons leaves the composition.
        var showConfirmBubble by remember {
            mutableStateOf(false)
        }
        val uiState by model.uiStateFlow.collectAsState()
        val uiStateVisible = uiState.asVisible() ?: return@Box
        // The submit bubble, unlike the clear bubble, is driven by the view model. It shows
        // whenever confirmSubmitBubbleInfo is non-null.
        val confirmSubmit = uiStateVisible.confirmSubmitBubbleInfo != null

        val targetValue = openConfig.containerEnabled
        // A new Animatable is created whenever `containerEnabled` changes. It starts at 0
        // when shown, to fade in, and at 1 otherwise, with no animation.
        val animationProgress = remember(targetValue) { Animatable(if (targetValue) 0f else 1f) }
        // The effect is keyed on Unit but sits inside this if. It leaves the composition when
        // containerEnabled turns false and re-enters when it turns true, so each enable runs a
        // fresh 500 ms fade on the new Animatable.
        if (targetValue) {
            // 从透明变为不透明
            LaunchedEffect(Unit) {
                animationProgress.animateTo(1f,
                    animationSpec = tween(500)
                )
            }
        }
        val mode = uiStateVisible.currentMode
        val nextQuestion = uiStateVisible.hasNextQuestion
        // Buttons are usable only when the config allows it and the phase is Active. Any other
        // phase disables them.
        val enabled = openConfig.isAreaEnabled && uiStateVisible.phase == CommonHandWritingVisiblePhase.Active
        val isLiveAnswer = openConfig.style == HandWritingUiStyle.Live
        // In Live style only the end gets padding, so the tool row sits flush with the top edge as
        // a tab. Other styles get 30 on every side.
        val functionButtonsPadding = if (isLiveAnswer) {
            PaddingValues(end = Dp(value = 26f * UiScale.current))
        } else {
            PaddingValues(Dp(value = 30f * UiScale.current))
        }
        // Outer padding is applied before the alpha layer and background, so the background and
        // inner padding fade together with the icons.
        val functionButtonsModifier = Modifier
            .align(Alignment.TopEnd)
            .padding(functionButtonsPadding)
            .graphicsLayer {
                alpha = animationProgress.value
            }
            .let {
                if (isLiveAnswer) {
                    // bottomStartPercent 50 rounds only the lower-left corner, giving a tab that
                    // hangs from the top edge.
                    it.background(openConfig.selectedColor, RoundedCornerShape(bottomStartPercent = 50))
                        .padding(
                            start = Dp(value = 10f * UiScale.current),
                            top = Dp(value = 18f * UiScale.current),
                            end = Dp(value = 10f * UiScale.current),
                            bottom = Dp(value = 10f * UiScale.current)
                        )
                } else {
                    it.background(openConfig.selectedColor, AppShapes.circle())
                        .padding(Dp(value = 10f * UiScale.current))
                }
            }
        // Clear does not clear directly. It only opens the confirmation bubble, and the pad is
        // cleared only from that bubble's confirm.
        FunctionButtons(
            visibleState = enabled,
            mode = mode,
            onModeChange = {
                model.setStrokeMode(it)
            },
            onClear = {
                showConfirmBubble = true
            },
            modifier = functionButtonsModifier
        )
        val submitButtonPadding = if (isLiveAnswer) {
            PaddingValues(
                end = Dp(value = 26f * UiScale.current),
                bottom = Dp(value = 30f * UiScale.current)
            )
        } else {
            PaddingValues(Dp(value = 30f * UiScale.current))
        }
        // For example, with isAreaEnabled true, phase Active, submitRequiresContent true and an
        // empty board, enabled is false (grey) but selected is true. The click still reaches
        // onSubmitButtonClick.
        SubmitButton(
            enabled = enabled && (!openConfig.submitRequiresContent || !uiStateVisible.isBoardEmpty),
            selected = enabled,
            nextQuestion = nextQuestion,
            onClick = onSubmitButtonClick,
            text = openConfig.doneContentDescription ?: stringResource(HandwritingStringRes.horizon_handwriting_submit),
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(submitButtonPadding)
                .graphicsLayer {
                    alpha = animationProgress.value
                }
                .background(
                    openConfig.selectedColor,
                    if (isLiveAnswer) RoundedCornerShape(topStartPercent = 50, bottomStartPercent = 50)
                    else AppShapes.circle()
                )
                .padding(Dp(value = 10f * UiScale.current))
        )
        // The popups are positioned against this Box. Their TopEnd/BottomEnd anchors are the
        // area's corners inset 44 scaled dp from the right.
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = Dp(value = 44f * UiScale.current))
                .fillMaxSize()
        ) {
            val density = LocalDensity.current
            // 展示清空弹窗
            if (showConfirmBubble) {
                // A positive offset drops the clear bubble 118 scaled dp below the top, under the
                // tool row, before BubblePopup adds its own shift.
                val offsetY = with(density) { Dp(value = 118f * UiScale.current).roundToPx() }
                // The trailing lambda is onCancel. Both paths hide the bubble, and confirm runs
                // the caller's clear first.
                ConfirmClearAllBubble(
                    alignment = Alignment.TopEnd,
                    offset = IntOffset(0, offsetY),
                    onConfirm = {
                        onClearCurrentStrokePad()
                        showConfirmBubble = false
                    }
                ) {
                    showConfirmBubble = false
                }
            }
            if (confirmSubmit) {
                // A negative offset lifts the submit bubble 136 scaled dp above the bottom edge,
                // over the submit button.
                val offsetY = with(density) { Dp(value = -136f * UiScale.current).roundToPx() }
                // The bubble stays until the view model's state no longer has
                // confirmSubmitBubbleInfo. Submit calls the caller, then clears the selection.
                ConfirmSubmitBubble(
                    alignment = Alignment.BottomEnd,
                    offset = IntOffset(0, offsetY),
                    onSubmit = {
                        onSubmitHandwriting()
                        model.clearCurrentSelection()
                    }
                ){
                    // The trailing lambda is onBackToAnswer. It switches to the pad index carried
                    // in the bubble info, taken from the state this composition read, then records
                    // activity and clears the selection.
                    model.selectStrokePad(uiStateVisible.confirmSubmitBubbleInfo.strokePadIndex)
                    model.recordActivity()
                    model.clearCurrentSelection()
                }
            }
        }
    }
}
