/*
 * Compose UI for the handwriting answer overlay. It draws a tool column at the bottom end (eraser,
 * clear, submit or next), an in-layout eraser hint bubble, popup bubbles that confirm clearing or
 * submitting, an animated border, and a hint line revealed one character at a time.
 * HandWritingTopLayer is the entry point: it reads flags from viewModel.pageDataStateFlow through
 * produceState, keeps the clear-confirm flag locally, and routes clicks to view model calls or to
 * its callback parameters. Every read casts pageData to HandWritingUIState, so the flow must carry
 * that type while this UI is shown. Bubbles stretch a background image behind content padded by a
 * scaled 50dp.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import com.vallenix.horizon.R.string as BaseStrings
import app.compose.theme.ComposeColors
import theme.ComposeShapes
import com.vallenix.horizon.base.compose.UiScale.local as localScale
import app.init2.LiveDrawableRes
import app.init2.LiveStringRes

import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingState
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingUIState
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingViewModel
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.StrokeMode

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import kotlin.time.Duration.Companion.milliseconds

/**
 * Bubble in normal layout. The Box size comes from the content plus a scaled 50dp padding on every
 * side, and the painter is stretched to that size. For example, at scale 1 a 200x100dp content
 * makes a 300x200dp bubble, drawn 50dp right of and below where the caller's modifier places it.
 */
@Composable
fun BubbleLayout(
    painter: Painter,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // offset moves only the drawing position, not the measured size, so siblings are laid out as
    // if the bubble were not shifted.
    Box(modifier = modifier.offset(50.dp * localScale.current, 50.dp * localScale.current)) {
        // matchParentSize sizes the image from the Box that the padded content measured, so the
        // background never makes the bubble bigger than its content.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )
        // Keeps the content inside the bubble art, away from its edges.
        Box(
            modifier = Modifier.padding(50.dp * localScale.current)
        ) {
            content()
        }
    }

}


/**
 * Popup version of BubbleLayout, with the same stretched background and padded content. Here the
 * 50dp shift is added to the caller's pixel offset instead of using a layout offset, because a
 * popup is positioned by alignment plus IntOffset.
 */
@Composable
fun BubblePopup(
    alignment: Alignment,
    offset: IntOffset,
    properties: PopupProperties,
    painter : Painter,
    content: @Composable () -> Unit,
) {
    // Converts the scaled 50dp to whole pixels. At scale 1 and density 2 this gives 100px.
    val paddingPx =
        LocalDensity.current.run { (50.dp * localScale.current).roundToPx() }

    // Continuing that example, a caller offset of (0, -196) becomes (100, -96). The popup is
    // aligned inside the layout that calls BubblePopup.
    Popup(
        alignment = alignment,
        offset = offset + IntOffset(paddingPx, paddingPx),
        properties = properties
    ) {
        Box{
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillBounds
            )
            Box(
                modifier = Modifier.padding(50.dp * localScale.current)
            ) {
                content()
            }

        }
    }
}

/**
 * Root overlay for a handwriting question. onClearCurrentStrokePad runs when clearing is
 * confirmed, onSubmitButtonClick on every enabled tap of the submit/next button,
 * onSubmitHandwriting when submission is confirmed, and onBorderGrowAnimationFinish once the
 * border animation reaches 1.
 */
@Composable
fun HandWritingTopLayer(
    viewModel: HandWritingViewModel,
    onClearCurrentStrokePad: () -> Unit,
    onSubmitButtonClick: () -> Unit,
    onSubmitHandwriting: () -> Unit,
    onBorderGrowAnimationFinish: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Seeding from the flow's current value makes the first frame correct before collection
        // starts. produceState has no keys, so the collector starts once when this enters
        // composition.
        val isEraserHintBubbleShown by produceState(
            initialValue = (viewModel.pageDataStateFlow.value.pageData as HandWritingUIState).isEraserHintBubbleShow,
            producer = {
                viewModel.pageDataStateFlow.map {
                    (it.pageData as HandWritingUIState).isEraserHintBubbleShow
                }.collect { value = it }
            }
        )
        // Clear confirmation lives only in this composable, not in the view model. onClearClick
        // sets it, and both bubble buttons reset it. It also drives clearSelected, so the clear
        // icon shows as selected while the bubble is open.
        var isConfirmClearAllBubbleShown by remember { mutableStateOf(false) }
        // The submit bubble is shown exactly while confirmSubmitBubbleInfo is non-null, so hiding
        // it depends on the view model clearing that field.
        val isConfirmSubmitBubbleShown by produceState(
            initialValue = (viewModel.pageDataStateFlow.value.pageData as HandWritingUIState).confirmSubmitBubbleInfo != null,
            producer = {
                viewModel.pageDataStateFlow.map {
                    (it.pageData as HandWritingUIState).confirmSubmitBubbleInfo != null
                }.collect { value = it }
            }
        )
        // Border growth from 0 to 1, passed to HandWritingBorder as the Animatable itself.
        val borderGrowAnimationProgress = remember { androidx.compose.animation.core.Animatable(0f) }
        // Alpha of the tool column, from 0 (invisible) to 1.
        val functionButtonShowAnimationProgress = remember { androidx.compose.animation.core.Animatable(0f) }
        // Runs once per entry into composition. The child launch runs alongside the border
        // animation: the fade starts at 500ms and ends near 1000ms, while the border ends near
        // 2000ms. If this leaves composition first, cancellation stops animateTo and the finish
        // callback is never called.
        LaunchedEffect(Unit) {
            launch {
                delay(500)
                // Uses the same easing curve as the border, but lasts 500ms instead of 2000ms.
                functionButtonShowAnimationProgress.animateTo(
                    1f,
                    tween(500, easing = CubicBezierEasing(0.41f, 0f, 0.13f, 1.0f))
                )
            }
            // Suspends until the border reaches 1, so the callback below runs only after a
            // completed animation.
            borderGrowAnimationProgress.animateTo(
                1f,
                tween(2000, easing = CubicBezierEasing(0.41f, 0f, 0.13f, 1.0f))
            )
            onBorderGrowAnimationFinish()
        }

        // Shared by the tool column and the bubble container so both anchor to the same 4dp-inset
        // corner.
        val rootModifier = Modifier.padding(4.dp * localScale.current)
        FunctionButtons(
            model = viewModel,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .then(rootModifier)
                .padding(end = 26.dp * localScale.current, bottom = 30.dp * localScale.current)
                .graphicsLayer {
                    // Reading the value inside graphicsLayer updates only the layer on each frame,
                    // not the composition. The buttons are laid out and clickable even while alpha
                    // is still 0.
                    alpha = functionButtonShowAnimationProgress.value
                },
            clearSelected = isConfirmClearAllBubbleShown,
            onEraserClick = {
                viewModel.setStrokeMode(
                    if (viewModel.currentMode == StrokeMode.ERASER) StrokeMode.PEN else StrokeMode.ERASER
                )
            },
            onClearClick = {
                // clear click 会关闭橡皮
                if (viewModel.currentMode == StrokeMode.ERASER) {
                    viewModel.setStrokeMode(
                        StrokeMode.PEN
                    )
                }
                isConfirmClearAllBubbleShown = true
            },
            onSubmitClick = onSubmitButtonClick
        )
        // Bubble container anchored at the bottom end with a scaled 136dp end padding, further in
        // than the tool column's 26dp. Popups inside align to this Box.
        Box(modifier =
            Modifier
                .align(Alignment.BottomEnd)
                .then(rootModifier)
                .padding(end = 136.dp * localScale.current)
        ) {

            // Shown or hidden by isEraserHintBubbleShow from the view model. The close button only
            // asks the view model to hide the hint.
            if (isEraserHintBubbleShown) {
                // The scaled 262dp bottom padding raises this in-layout bubble within the
                // container, and BubbleLayout adds its own 50dp shift.
                EraserHintBubble(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(bottom = 262.dp * localScale.current),
                    onClose = {
                        viewModel.hideEraserHint()
                    },
                )
            }

            // The -98dp offset lifts the popup, and BubblePopup then adds +50dp on both axes. At
            // scale 1 the net position is 48dp up and 50dp toward the end.
            if (isConfirmClearAllBubbleShown) {
                val density = LocalDensity.current
                ConfirmClearAllBubble(
                    alignment = Alignment.BottomEnd,
                    offset = IntOffset(0, with(density) { (-98.dp * localScale.current).roundToPx() }),
                    onConfirm = {
                        onClearCurrentStrokePad()
                        isConfirmClearAllBubbleShown = false
                    },
                    onCancel = {
                        isConfirmClearAllBubbleShown = false
                    }
                )
            }

            // Here -32dp plus BubblePopup's +50dp gives a net 18dp downward shift at scale 1.
            if (isConfirmSubmitBubbleShown) {
                val density = LocalDensity.current
                ConfirmSubmitBubble(
                    alignment = Alignment.BottomEnd,
                    offset = IntOffset(0, with(density) { (-32.dp * localScale.current).roundToPx() }),
                    onConfirmSubmit = {
                        onSubmitHandwriting()
                        viewModel.resetStrokePad()
                    },
                    onBackToAnswer = {
                        // 回到作答的时候 将模型的最后一笔action 时间更新
                        (viewModel.pageData as HandWritingUIState).confirmSubmitBubbleInfo?.strokePadIndex?.let {
                            // The pad index is read from viewModel.pageData at click time, not
                            // from the collected flag. The pad is selected before recordActionTime
                            // and resetStrokePad run.
                            viewModel.selectStrokePad(it)
                        }
                        viewModel.recordActionTime()
                        viewModel.resetStrokePad()
                    }
                )
            }
        }

        // Declared last in the Box, so the border draws above the buttons and bubbles.
        HandWritingBorder(borderGrowAnimationProgress)
    }
}


/**
 * Optional divider line, then a hint string revealed one character every 150ms. The named template
 * is used only when name is neither null nor empty. animationKey lets the caller restart the
 * reveal for the same text.
 */
@Composable
fun HandWritingAnswerAreaHint(
    name: String?,
    animationKey: Long,
    showDivider: Boolean,
) {
    if (showDivider) {
        Box(
            modifier = Modifier
                .padding(horizontal = 40.dp * localScale.current)
                .fillMaxWidth()
                .height(1.dp * localScale.current)
                .background(Color(0x1A000000), ComposeShapes.roundedCorner())
        )
    }
    // The string resource is resolved during composition, so a change of name gives a new hintText
    // and restarts the reveal.
    val hintText = if (!name.isNullOrEmpty()) {
        stringResource(id = LiveStringRes.horizon_live_handwriting_answer_area_hint_with_name, name)
    } else {
        stringResource(id = LiveStringRes.horizon_live_handwriting_answer_area_hint)
    }
    // 提示文字逐字显示，已显示的部分着色，其余部分透明
    var showTextCount by remember(hintText) { mutableIntStateOf(0) }
    Text(
        text = buildAnnotatedString {
            // Only the first showTextCount characters get a visible color. For example, with a
            // 10-character hint and showTextCount 4, characters 0 to 3 are colored and 4 to 9 stay
            // transparent.
            withStyle(SpanStyle(color = ComposeColors.hintText)) {
                append(hintText.take(showTextCount))
            }
            // The hidden tail is still laid out, so the text's size and line wrapping are fixed
            // from the start and do not reflow as characters appear. showTextCount never exceeds
            // the length, so substring stays in range.
            append(hintText.substring(showTextCount))
        },
        modifier = Modifier.padding(
            start = 40.dp * localScale.current,
            top = 32.dp * localScale.current
        ),
        color = Color.Transparent,
        fontSize = 26.sp * localScale.current
    )
    // A new hintText or animationKey cancels the running loop and starts again from 0. A
    // 10-character hint is fully shown after about 1500ms. An empty hint leaves the loop without
    // any delay.
    LaunchedEffect(hintText, animationKey) {
        showTextCount = 0
        while (showTextCount < hintText.length) {
            delay(150.milliseconds)
            showTextCount++
        }
    }
}


/**
 * White rounded tool column. Eraser and clear are enabled only when the handwriting state is START
 * and the board is not empty. The submit/next button needs only START, so an empty board can still
 * be submitted. hasNextQuestion picks the next icon instead of the submit icon.
 */
@Composable
fun FunctionButtons(
    model: HandWritingViewModel,
    clearSelected: Boolean,
    onEraserClick: () -> Unit,
    onClearClick: () -> Unit,
    onSubmitClick: () -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .background(Color.White, shape = ComposeShapes.roundedCorner())
            .padding(10.dp * localScale.current),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val handWritingState by model.getHandWritingStateFlow().collectAsState()
        // Wraps the START check in derivedStateOf so readers recompose only when the boolean
        // changes, not on every state emission.
        val startFlag by remember {
            derivedStateOf { handWritingState == HandWritingState.START }
        }

        // Same seeded produceState pattern as the top layer, reading the stroke mode that selects
        // the eraser icon.
        val currentMode by produceState(
            initialValue = (model.pageDataStateFlow.value.pageData as HandWritingUIState).currentMode,
            producer = {
                model.pageDataStateFlow.map {
                    (it.pageData as HandWritingUIState).currentMode
                }.collect { value = it }
            })
        val hasNextQuestion by produceState(
            initialValue = (model.pageDataStateFlow.value.pageData as HandWritingUIState).hasNextQuestion,
            producer = {
                model.pageDataStateFlow.map {
                    (it.pageData as HandWritingUIState).hasNextQuestion
                }.collect { value = it }
            }
        )
        val isBoardEmpty by produceState(
            initialValue = (model.pageDataStateFlow.value.pageData as HandWritingUIState).isBoardEmpty,
            producer = {
                model.pageDataStateFlow.map {
                    (it.pageData as HandWritingUIState).isBoardEmpty
                }.collect { value = it }
            }
        )

        // Both clear-type buttons share this single enabled flag.
        val enabled = startFlag && isBoardEmpty.not()
        ClearTypeButtons(
            enabled = enabled,
            eraserSelected = currentMode == StrokeMode.ERASER,
            clearSelected = clearSelected,
            onEraserClick = onEraserClick,
            onClearClick = onClearClick
        )
        val submitButtonImage = if (hasNextQuestion) {
            painterResource(id = LiveDrawableRes.horizon_live_ic_handwriting_next)
        } else {
            painterResource(id = LiveDrawableRes.horizon_live_ic_handwriting_submit)
        }
        // Modifier order matters here. The top padding sits outside the circle, the circle and
        // click area cover the full scaled 70dp, and the inner 15dp padding leaves 40dp for the
        // icon. The background is orange while START and translucent otherwise.
        Image(
            painter = submitButtonImage,
            contentDescription = null,
            modifier = Modifier
                .padding(top = 24.dp * localScale.current)
                .background(
                    if (startFlag) ComposeColors.orange else ComposeColors.translucent,
                    CircleShape
                )
                .clickable(
                    onClick = onSubmitClick, enabled = startFlag
                )
                .size(70.dp * localScale.current)
                .padding(all = 15.dp * localScale.current),
        )
    }
}


/**
 * Vertical pill holding the eraser and clear buttons. It has a white-to-warm gradient, a thin
 * border, and a short divider between the two buttons.
 */
@Composable
private fun ClearTypeButtons(
    enabled: Boolean,
    eraserSelected: Boolean,
    clearSelected: Boolean,
    onEraserClick: () -> Unit,
    onClearClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .background(
                brush = Brush.linearGradient(
                    listOf(
                        Color(0xFFFFFFFF),
                        Color(0xFFFFFBF8)
                    )
                ),
                shape = CircleShape
            )
            .border(
                width = 1.dp * localScale.current,
                Color(0x1A000000),
                shape = CircleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SelectedIconButton(
            normalIcon = painterResource(id = LiveDrawableRes.horizon_live_ic_handwriting_eraser),
            selectedIcon = painterResource(id = LiveDrawableRes.horizon_live_ic_handwriting_eraser_selected),
            onClick = onEraserClick,
            enabled = enabled,
            selected = eraserSelected
        )
        HorizontalDivider(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(32.dp * localScale.current),
            thickness = 2.dp * localScale.current,
            color = Color(0x1A000000)
        )
        SelectedIconButton(
            normalIcon = painterResource(id = LiveDrawableRes.horizon_live_ic_handwriting_clear),
            selectedIcon = painterResource(id = LiveDrawableRes.horizon_live_ic_handwriting_clear_selected),
            onClick = onClearClick,
            enabled = enabled,
            selected = clearSelected
        )

    }
}


/**
 * The modifier chain adds 24dp of vertical padding, makes a 68dp clickable target, and
 * wrapContentSize centers a 40dp icon inside that target. For the tint, selected takes precedence
 * over disabled, so a selected button stays orange even when enabled is false.
 */
@Composable
private fun SelectedIconButton(
    normalIcon: Painter,
    selectedIcon: Painter,
    onClick: () -> Unit,
    enabled: Boolean,
    selected: Boolean,
    modifier: Modifier = Modifier
) {
    Icon(
        painter = if (selected) selectedIcon else normalIcon,
        contentDescription = null,
        modifier = modifier
            .padding(vertical = 24.dp * localScale.current)
            .size(68.dp * localScale.current)
            .clickable(enabled = enabled, onClick = onClick)
            .wrapContentSize()
            .size(40.dp * localScale.current),
        tint = if (selected) ComposeColors.orange else if (enabled.not()) Color(0x4D000000) else Color.Black
    )
}

/**
 * Hint bubble drawn through BubbleLayout, so it takes part in layout instead of opening a popup.
 */
@Composable
fun EraserHintBubble(
    modifier: Modifier,
    onClose: () -> Unit,
) {
    BubbleLayout(
        painter = painterResource(id = LiveDrawableRes.horizon_live_bg_eraser_hint_bubble),
        modifier = modifier
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = LiveStringRes.horizon_live_handwriting_close_eraser_hint),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 32.dp * localScale.current),
                color = ComposeColors.black,
                fontSize = 28.sp * localScale.current
            )
            val closePainter = painterResource(id = LiveDrawableRes.horizon_live_icon_eraser_close)
            // The clickable area is the scaled 68dp box, while the visible close icon is centered
            // at 32dp.
            Image(
                painter = closePainter,
                contentDescription = null,
                modifier = Modifier
                    .padding(all = 14.dp * localScale.current)
                    .size(68.dp * localScale.current)
                    .clickable {
                        onClose()
                    }
                    .wrapContentSize()
                    .size(32.dp * localScale.current)
            )
        }
    }
}

/**
 * Focusable popup with outside-tap dismissal off and no onDismissRequest. Neither outside taps nor
 * back press remove it, so it disappears only when the caller stops composing it.
 */
@Composable
fun ConfirmSubmitBubble(
    alignment: Alignment,
    offset: IntOffset,
    onConfirmSubmit: () -> Unit,
    onBackToAnswer: () -> Unit,
) {
    BubblePopup(
        alignment = alignment,
        offset = offset,
        properties = PopupProperties(
            focusable = true,
            dismissOnClickOutside = false
        ),
        painter = painterResource(id = LiveDrawableRes.horizon_live_bg_confirm_submit_bubble)
    ) {
        // Fixed scaled width of 416dp, so the title wraps inside it and the two buttons below
        // split the width.
        Column(
            modifier = Modifier
                .width(416.dp * localScale.current)
                .padding(all = 32.dp * localScale.current),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = stringResource(id = LiveStringRes.horizon_live_handwriting_question_not_answer_dialog_title_multiple),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = ComposeColors.black,
                textAlign = TextAlign.Center,
                fontSize = 28.sp * localScale.current
            )
            Row(
                modifier = Modifier
                    .padding(top = 24.dp * localScale.current),
                horizontalArrangement = Arrangement.spacedBy(32.dp * localScale.current),
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) on both texts splits the row equally after the 32dp gap.
                // wrapContentSize centers each label inside its 68dp-high tile.
                Text(modifier = Modifier
                    .weight(1f)
                    .height(68.dp * localScale.current)
                    .background(Color(0xFFF3F3F3), ComposeShapes.roundedCorner())
                    .clickable { onConfirmSubmit() }
                    .wrapContentSize(),
                    text = stringResource(id = LiveStringRes.horizon_live_handwriting_question_not_answer_dialog_confirm_submit),
                    color = ComposeColors.black,
                    fontSize = 26.sp * localScale.current)
                // Back-to-answer uses the orange text on a light orange tile.
                Text(modifier = Modifier
                    .weight(1f)
                    .height(68.dp * localScale.current)
                    .clickable { onBackToAnswer() }
                    .background(Color(0xFFFFE8D6), ComposeShapes.roundedCorner())
                    .wrapContentSize(),
                    text = stringResource(id = LiveStringRes.horizon_live_handwriting_question_not_answer_dialog_back_to_answer),
                    color = ComposeColors.orange,
                    fontSize = 26.sp * localScale.current)
            }
        }
    }
}

/**
 * Same popup layout and properties as ConfirmSubmitBubble, with the cancel tile first and the
 * confirm tile second, labelled with the shared base strings. Closing it is up to the caller,
 * through onConfirm or onCancel.
 */
@Composable
fun ConfirmClearAllBubble(
    alignment: Alignment,
    offset: IntOffset,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    BubblePopup(
        alignment = alignment,
        offset = offset,
        properties = PopupProperties(
            focusable = true,
            dismissOnClickOutside = false
        ),
        painter = painterResource(id = LiveDrawableRes.horizon_live_bg_confirm_clear_all_bubble)
    ) {
        Column(
            modifier = Modifier
                .width(416.dp * localScale.current)
                .padding(all = 32.dp * localScale.current),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = stringResource(id = LiveStringRes.horizon_live_handwriting_confirm_clear_all),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = ComposeColors.black,
                textAlign = TextAlign.Center,
                fontSize = 28.sp * localScale.current
            )
            Row(
                modifier = Modifier
                    .padding(top = 24.dp * localScale.current),
                horizontalArrangement = Arrangement.spacedBy(32.dp * localScale.current),
                verticalAlignment = Alignment.Top
            ) {
                Text(modifier = Modifier
                    .weight(1f)
                    .height(68.dp * localScale.current)
                    .clickable { onCancel() }
                    .background(Color(0xFFF3F3F3), ComposeShapes.roundedCorner())
                    .wrapContentSize(),
                    text = stringResource(id = BaseStrings.horizon_base_cancel),
                    color = ComposeColors.black,
                    fontSize = 26.sp * localScale.current)
                // Confirm is styled like back-to-answer in the submit bubble: orange text on a
                // light orange tile.
                Text(modifier = Modifier
                    .weight(1f)
                    .height(68.dp * localScale.current)
                    .clickable { onConfirm() }
                    .background(Color(0xFFFFE8D6), ComposeShapes.roundedCorner())
                    .wrapContentSize(),
                    text = stringResource(id = BaseStrings.horizon_base_confirm),
                    color = ComposeColors.orange,
                    fontSize = 26.sp * localScale.current)
            }
        }
    }
}
