/*
 * Renders the handwriting answer area as a Box that stacks a background with rounded bottom
 * corners, an embedded Android view that holds the stroke pads, hint texts, action buttons and a
 * dashed divider. Each piece of page state comes from viewModel.pageDataFlow() through
 * produceState. Each value is seeded from the flow's current value and then kept up to date by
 * collecting a mapped copy of the flow. Action buttons are composed only after
 * borderAnimationState reports finished, fade in over 500 ms, and are enabled only while not
 * locked and the handwriting state is Result. Clear and submit confirmations appear as BubblePopup
 * popups. The clear bubble is driven by local state, and the submit bubble is visible whenever
 * confirmSubmitBubbleInfo in the page data is non-null.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import android.view.View
import androidx.compose.animation.core.Animatable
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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.vallenix.horizon.R.drawable as LiveDrawableRes
import com.vallenix.horizon.R.string as LiveStringRes
import com.vallenix.horizon.base.compose.AppShapes
import com.vallenix.horizon.base.compose.CapsuleIndication
import com.vallenix.horizon.base.compose.ColorPalette
import com.vallenix.horizon.base.compose.UiScale
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingState
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingViewModel
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.StrokeMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlin.time.Duration.Companion.milliseconds
import com.vallenix.horizon.R.string as BaseStringRes
import textmodifiers.TextModifiers

/**
 * Collects five separate values from the page data flow, so a recomposition here is triggered only
 * when one of them actually changes. It then layers the children in declaration order, with later
 * children drawn on top of earlier ones.
 */
@Composable
fun HandWritingAnswerArea(
    viewModel: HandWritingViewModel,
    borderAnimationState: BorderAnimationState,
    answerAreaStrokePadContainer: View,
    isLocked: Boolean,
    onClearCurrentStrokePad: () -> Unit,
    onSubmitButtonClick: () -> Unit,
    onSubmitHandwriting: () -> Unit,
) {
    Box(contentAlignment = Alignment.TopStart) {
        // The initial value reads the flow's current value so the first frame already has the real
        // color rather than a placeholder. The producer coroutine then replaces it on every
        // emission for as long as this composable stays in the composition.
        val backgroundColor by produceState(
            initialValue = viewModel.pageDataFlow().value.pageData.answerAreaBackgroundColor,
        ) {
            viewModel.pageDataFlow().map { pageData ->
                pageData.pageData.answerAreaBackgroundColor
            }.collect {
                value = it
            }
        }
        // The radius is read in pixels and handed to Background, which uses it only for the two
        // bottom corners.
        val cornerRadius by produceState(
            initialValue = viewModel.pageDataFlow().value.pageData.cornerRadiusPx,
        ) {
            viewModel.pageDataFlow().map { pageData ->
                pageData.pageData.cornerRadiusPx
            }.collect {
                value = it
            }
        }
        // The index is zero-based. It selects the title for hintText and is passed to TextHints,
        // which adds one when it shows the question number.
        val currentStrokePadIndex by produceState(
            initialValue = viewModel.pageDataFlow().value.pageData.currentStrokePadIndex,
        ) {
            viewModel.pageDataFlow().map { pageData ->
                pageData.pageData.currentStrokePadIndex
            }.collect {
                value = it
            }
        }
        val handWritingItems by produceState(
            initialValue = viewModel.pageDataFlow().value.pageData.handWritingItems,
        ) {
            viewModel.pageDataFlow().map { pageData ->
                pageData.pageData.handWritingItems
            }.collect {
                value = it
            }
        }
        // The question title is only shown when there is more than one question
        val hintText = if (handWritingItems.size < 2) {
            // With zero or one item there is no title, so TextHints shows no question line at all.
            null
        } else {
            // getOrNull returns null when the index is out of range, which also hides the title.
            // Example: with 3 items, index 1 gives the second item's title, while index 5 gives
            // null.
            handWritingItems.getOrNull(currentStrokePadIndex)?.title()
        }
        // Drives the centered placeholder text in TextHints, which is shown only while this is
        // true.
        val isBoardEmpty by produceState(
            initialValue = viewModel.pageDataFlow().value.pageData.isBoardEmpty,
        ) {
            viewModel.pageDataFlow().map { pageData ->
                pageData.pageData.isBoardEmpty
            }.collect {
                value = it
            }
        }
        // Composed first so it is painted beneath the stroke pad view and every overlay that
        // follows.
        Background(
            color = backgroundColor,
            cornerRadius = cornerRadius
        )
        // The factory hands back the caller-owned container instead of building a view, so the
        // same instance is shown here. Because the factory runs only once for this node and no
        // update block is given, a different View passed in later is not picked up.
        AndroidView(
            factory = { answerAreaStrokePadContainer },
            modifier = Modifier.fillMaxSize()
        )
        // Drawn above the stroke pads, so the placeholder and the question title overlay the
        // writing surface.
        TextHints(
            hintText = hintText,
            questionIndex = currentStrokePadIndex,
            color = viewModel.answerTextColor(),
            isBoardEmpty = isBoardEmpty
        )
        // The buttons enter the composition only after the border animation finishes. Their
        // Animatable is created on entry, so the 500 ms fade starts at that moment rather than
        // when the area first appears.
        if (borderAnimationState.isFinished()) {
            ActionButtons(
                viewModel,
                isLocked,
                backgroundColor,
                onClearCurrentStrokePad,
                onSubmitButtonClick,
                onSubmitHandwriting
            )
        }
        // Declared last with no alignment, so it sits at the top-start of the Box, across the full
        // width minus the horizontal padding, above everything else.
        Divider()
    }
}

/**
 * cornerRadius is a pixel value, because the Float overload of RoundedCornerShape takes pixels.
 * Only the bottom corners are rounded and the top edge stays square.
 */
@Composable
fun Background(color: Color, cornerRadius: Float) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = color,
                shape = RoundedCornerShape(
                    bottomEnd = cornerRadius,
                    bottomStart = cornerRadius,
                )
            )
    )
}

/**
 * The popup's offset is pushed out by the same scaled 50 units that pad the content inside the
 * bubble image, but only for the BottomEnd and TopEnd alignments. Example: at scale 1 and density
 * 2, extraOffset is 100 px, so a TopEnd offset of (0, 236) becomes (100, 136).
 */
@Composable
fun BubblePopup(
    alignment: Alignment,
    offset: IntOffset,
    properties: PopupProperties,
    painter: Painter,
    content: @Composable () -> Unit,
) {
    val extraOffset = LocalDensity.current.run { (50 * UiScale.localScale().current).dp.roundToPx() }
    val actualOffset = when (alignment) {
        // BottomEnd moves the popup right and down by extraOffset.
        Alignment.BottomEnd -> offset + IntOffset(extraOffset, extraOffset)
        // TopEnd moves it right and up by extraOffset, so the vertical correction has the opposite
        // sign from the BottomEnd case.
        Alignment.TopEnd -> offset + IntOffset(extraOffset, -extraOffset)
        else -> offset
    }
    // With onDismissRequest set to null, nothing closes the popup by itself. It stays visible
    // until the caller stops composing it.
    Popup(
        alignment = alignment,
        offset = actualOffset,
        onDismissRequest = null,
        properties = properties,
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // matchParentSize together with FillBounds stretches the bubble artwork to whatever
            // size the padded content measures, so the image never decides the popup's size.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillBounds,
            )
            // This padding keeps the content clear of the bubble artwork's edges and equals the
            // extraOffset used above.
            Box(modifier = Modifier.padding((50 * UiScale.localScale().current).dp)) {
                content()
            }
        }
    }
}

/**
 * A focusable popup that ignores outside clicks, so it can only be closed through the two buttons,
 * whose callbacks let the caller hide it.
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
            dismissOnClickOutside = false,
        ),
        painter = painterResource(LiveDrawableRes.horizon_live_bg_confirm_clear_all_bubble),
    ) {
        Column(
            modifier = Modifier
                .width((416 * UiScale.localScale().current).dp)
                .padding((32 * UiScale.localScale().current).dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Centered by align(CenterHorizontally) even though the Column's default alignment is
            // Start.
            Text(
                text = stringResource(LiveStringRes.horizon_live_handwriting_confirm_clear_all),
                color = ColorPalette.textPrimary(),
                fontSize = (28 * UiScale.localScale().current).sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            // Both buttons take weight 1f, so they share the row's width equally after the scaled
            // 32-unit gap.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy((32 * UiScale.localScale().current).dp),
                modifier = Modifier.padding(top = (24 * UiScale.localScale().current).dp)

            ) {
                // clickable comes before background and the fixed height, so the whole 68-unit
                // pill reacts to taps. The final wrapContentSize then centers the text inside the
                // pill.
                Text(
                    text = stringResource(BaseStringRes.horizon_base_cancel),
                    color = ColorPalette.textPrimary(),
                    fontSize = (26 * UiScale.localScale().current).sp,
                    modifier = Modifier
                        .weight(1f)
                        .height((68 * UiScale.localScale().current).dp)
                        .clickable(onClick = onCancel)
                        .background(color = Color(0xFFF3F3F3), shape = AppShapes.buttonShape())
                        .wrapContentSize()
                )

                // Same layout as the cancel pill, but with the primary text color and its own
                // fill. It calls onConfirm.
                Text(
                    text = stringResource(BaseStringRes.horizon_base_confirm),
                    color = ColorPalette.primary(),
                    fontSize = (26 * UiScale.localScale().current).sp,
                    modifier = Modifier
                        .weight(1f)
                        .height((68 * UiScale.localScale().current).dp)
                        .clickable(onClick = onConfirm)
                        .background(color = Color(0xFFFFE8D6), shape = AppShapes.buttonShape())
                        .wrapContentSize()
                )
            }
        }
    }
}

/**
 * Same popup shell and layout as ConfirmClearAllBubble, with different artwork and strings. The
 * left pill calls onConfirm and the right pill calls onCancel.
 */
@Composable
fun ConfirmSubmitBubble(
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
            dismissOnClickOutside = false,
        ),
        painter = painterResource(LiveDrawableRes.horizon_live_bg_confirm_submit_bubble),
    ) {
        Column(
            modifier = Modifier
                .width((416 * UiScale.localScale().current).dp)
                .padding((32 * UiScale.localScale().current).dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title string resource is the one used for the multiple-question case.
            Text(
                text = stringResource(
                    LiveStringRes.horizon_live_handwriting_question_not_answer_dialog_title_multiple
                ),
                color = ColorPalette.textPrimary(),
                fontSize = (28 * UiScale.localScale().current).sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy((32 * UiScale.localScale().current).dp),
                modifier = Modifier.padding(top = (24 * UiScale.localScale().current).dp)

            ) {
                // The left pill runs onConfirm. In this bubble its modifier applies the background
                // before clickable.
                Text(
                    text = stringResource(LiveStringRes.horizon_live_handwriting_question_not_answer_dialog_confirm_submit),
                    color = ColorPalette.textPrimary(),
                    fontSize = (26 * UiScale.localScale().current).sp,
                    modifier = Modifier
                        .weight(1f)
                        .height((68 * UiScale.localScale().current).dp)
                        .background(color = Color(0xFFF3F3F3), shape = AppShapes.buttonShape())
                        .clickable(onClick = onConfirm)
                        .wrapContentSize()
                )

                // The right pill runs onCancel and keeps the clear bubble's modifier order.
                Text(
                    text = stringResource(LiveStringRes.horizon_live_handwriting_question_not_answer_dialog_back_to_answer),
                    color = ColorPalette.primary(),
                    fontSize = (26 * UiScale.localScale().current).sp,
                    modifier = Modifier
                        .weight(1f)
                        .height((68 * UiScale.localScale().current).dp)
                        .clickable(onClick = onCancel)
                        .background(color = Color(0xFFFFE8D6), shape = AppShapes.buttonShape())
                        .wrapContentSize()
                )
            }
        }
    }
}

/**
 * A one-unit-tall box whose only content is a dashed line drawn in drawBehind.
 */
@Composable
fun Divider() {
    Box(
        modifier = Modifier
            .padding(horizontal = (40 * UiScale.localScale().current).dp)
            .fillMaxWidth()
            .height((1 * UiScale.localScale().current).dp)
            .drawBehind {
                // The stroke width equals the box height and the line runs along its vertical
                // center, so the stroke fills the box exactly from top to bottom.
                val height = this.size.height
                // The dash lengths are 2 dp drawn and 4 dp gap, in plain dp without the UI scale.
                // The round caps lengthen each dash by half the stroke width at both ends.
                drawLine(
                    color = Color(0x4D000000),
                    start = Offset(0.0f, height / 2),
                    end = Offset(size.width, height / 2),
                    strokeWidth = height,
                    cap = StrokeCap.Round,
                    pathEffect = PathEffect.dashPathEffect(
                        intervals = floatArrayOf(2.dp.toPx(), 4.dp.toPx()),
                        phase = 0f
                    )
                )
            }
    )
}

/**
 * Owns the clear-bubble flag and the fade-in animation. Everything else it reads comes from the
 * view model's page data and handwriting state flows.
 */
@Composable
fun ActionButtons(
    viewModel: HandWritingViewModel,
    isLocked: Boolean,
    backgroundColor: Color,
    onClearCurrentStrokePad: () -> Unit,
    onSubmitButtonClick: () -> Unit,
    onSubmitHandwriting: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Local state only. FunctionButtons sets it to true and the clear bubble's own buttons set
        // it back to false.
        var showClearBubble by remember { mutableStateOf(false) }
        // Derived from page data rather than held here. The submit bubble shows whenever
        // confirmSubmitBubbleInfo is non-null and hides again once it becomes null.
        val showSubmitBubble by produceState(
            initialValue = viewModel.pageDataFlow().value.pageData.confirmSubmitBubbleInfo != null,
        ) {
            viewModel.pageDataFlow().map { pageData ->
                val uiState = pageData.pageData
                uiState.confirmSubmitBubbleInfo != null
            }.collect {
                value = it
            }
        }
        // remember keeps one Animatable for as long as these buttons stay in the composition. Both
        // button groups read its value for their alpha.
        val animatable = remember { Animatable(0.0f) }

        // Keyed on Unit, so the fade runs once each time ActionButtons enters the composition,
        // going from 0 to 1 over 500 ms.
        LaunchedEffect(Unit) {
            animatable.animateTo(
                targetValue = 1.0f,
                animationSpec = tween(durationMillis = 500)
            )
        }
        // collectAsState exposes the handwriting state as Compose state, so the derived values
        // below can track it.
        val strokeState by viewModel.handWritingStateFlow().collectAsState()
        val strokeMode by produceState(
            initialValue = viewModel.pageDataFlow().value.pageData.currentMode,
        ) {
            viewModel.pageDataFlow().map { pageData ->
                val uiState = pageData.pageData
                uiState.currentMode
            }.collect {
                value = it
            }
        }
        // Chooses the submit button's label between next-question and submit.
        val hasNextQuestoin by produceState(
            initialValue = viewModel.pageDataFlow().value.pageData.hasNextQuestion,
        ) {
            viewModel.pageDataFlow().map { pageData ->
                val uiState = pageData.pageData
                uiState.hasNextQuestion
            }.collect {
                value = it
            }
        }
        // derivedStateOf records the strokeState read inside it, so isResult recomputes whenever a
        // new handwriting state arrives.
        val isResult by remember { derivedStateOf { strokeState is HandWritingState.Result } }
        // isLocked is a plain parameter and not state, so it is used as the remember key to
        // rebuild the derivation. Otherwise an old isLocked would stay captured. Example: unlocked
        // with a Result state gives enabled; either locking or leaving Result gives disabled.
        val isEnabled by remember(isLocked) { derivedStateOf { !isLocked && isResult } }
        // onClear only opens the confirmation bubble. The stroke pad is cleared later, in that
        // bubble's confirm callback.
        FunctionButtons(
            enabled = isEnabled,
            mode = strokeMode,
            onSelectMode = { viewModel.setStrokeMode(it) },
            onClear = {
                showClearBubble = true
            },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = (26 * UiScale.localScale().current).dp)
                .graphicsLayer { alpha = animatable.value }
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(bottomStart = (36 * UiScale.localScale().current).dp)
                )
                .padding(
                    start = (10 * UiScale.localScale().current).dp,
                    top = (18 * UiScale.localScale().current).dp,
                    end = (10 * UiScale.localScale().current).dp,
                    bottom = (10 * UiScale.localScale().current).dp,
                )
        )

        // highlighted follows isResult alone, while enabled also requires being unlocked, so a
        // locked area can show a highlighted button that ignores taps.
        SubmitButton(
            highlighted = isResult,
            enabled = isEnabled,
            isNextQuestion = hasNextQuestoin,
            onClick = onSubmitButtonClick,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(
                    end = (26 * UiScale.localScale().current).dp,
                    bottom = (30 * UiScale.localScale().current).dp
                )
                .graphicsLayer { alpha = animatable.value }
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(
                        topStartPercent = 50,
                        topEndPercent = 0,
                        bottomEndPercent = 0,
                        bottomStartPercent = 50,
                    )
                )
                .padding((10 * UiScale.localScale().current).dp)
        )

        // Acts as the anchor for both popups, which are placed relative to this box's bounds. The
        // end padding moves the reference edge 44 scaled units in from the end.
        Box(
            modifier = Modifier
                .align(alignment = Alignment.BottomEnd)
                .padding(end = (44 * UiScale.localScale().current).dp)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The clear bubble is aligned TopEnd and offset down by 118 scaled units. BubblePopup
            // then adds its own right and upward shift.
            if (showClearBubble) {
                val height = LocalDensity.current.run {
                    (118 * UiScale.localScale().current).dp.roundToPx()
                }
                val alignment = Alignment.TopEnd
                val offset = IntOffset(0, height)
                ConfirmClearAllBubble(
                    alignment = alignment,
                    offset = offset,
                    onConfirm = {
                        onClearCurrentStrokePad()
                        showClearBubble = false
                    },
                    onCancel = {
                        showClearBubble = false
                    },
                )
            }
            // Shown while the page data holds bubble info.
            if (showSubmitBubble) {
                // The offset moves the bubble up by 136 scaled units. BubblePopup then adds 50 to
                // the right and 50 down, so at scale 1 the net vertical move is up 86.
                val offset = IntOffset(0, LocalDensity.current.run { (-136 * UiScale.localScale().current).dp.roundToPx() })
                // onConfirm submits through the caller and then calls viewModel.clear(). onCancel
                // first selects the question index carried by the bubble info, if there is one,
                // and only then calls submit and clear on the view model. The selection has to
                // come first so that it takes effect before submit.
                ConfirmSubmitBubble(
                    alignment = Alignment.BottomEnd,
                    offset = offset,
                    onConfirm = {
                        onSubmitHandwriting()
                        viewModel.clear()
                    },
                    onCancel = {
                        val uiState = viewModel.currentState()
                        val questionIndex = uiState.confirmSubmitBubbleInfo?.questionIndex()
                        if (questionIndex != null) {
                            viewModel.selectQuestion(questionIndex)
                        }
                        viewModel.submit()
                        viewModel.clear()
                    },
                )
            }
        }
    }
}

/**
 * Overlays two optional texts: a faint centered placeholder while the board is empty, and a
 * question title at the top-start that is revealed one character at a time.
 */
@Composable
fun TextHints(
    hintText: String?,
    questionIndex: Int,
    color: Color,
    isBoardEmpty: Boolean,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        if (isBoardEmpty) {
            Text(
                text = stringResource(LiveStringRes.horizon_live_handwriting_answer_area_hint),
                color = Color(0x26000000),
                fontSize = (48 * UiScale.localScale().current).sp,
                modifier = Modifier.align(Alignment.Center)
            )
        }
        // hintText is null when there are fewer than two items or the index is out of range, so
        // the title block is skipped entirely in those cases.
        if (!hintText.isNullOrEmpty()) {
            // The question number is shown one-based, so index 0 appears as 1.
            val title = stringResource(
                LiveStringRes.horizon_live_handwriting_question_title,
                questionIndex + 1,
                hintText
            )
            // Keyed on title, so a new title starts its reveal again from zero characters.
            var showTextCount by remember(title) {
                mutableIntStateOf(0)
            }
            // Typewriter effect: the revealed prefix is colored, the rest stays transparent
            Text(
                text = buildAnnotatedString {
                    // The full title is always laid out and only its colors change, so the text's
                    // size stays fixed while characters appear.
                    withStyle(
                        SpanStyle(
                            color = ColorPalette.textHint()
                        )
                    ) {
                        // showTextCount stays between 0 and title.length, which keeps both take
                        // and substring in range. Example: for a 10-character title after three
                        // ticks, 3 characters are colored and 7 stay transparent.
                        append(title.take(showTextCount))
                    }
                    append(title.substring(showTextCount))
                },
                fontSize = (26 * UiScale.localScale().current).sp,
                color = Color.Transparent,
                modifier = Modifier.padding(
                    start = (36 * UiScale.localScale().current).dp,
                    top = (32 * UiScale.localScale().current).dp,
                )
            )

            // Restarts whenever title or color changes. Each tick reveals one more character, so a
            // title of n characters is fully shown after 150 × n ms.
            LaunchedEffect(title, color) {
                showTextCount = 0
                while (showTextCount < title.length) {
                    delay(150.milliseconds)
                    showTextCount++
                }
            }
        }
    }
}

/**
 * Lays out pen, eraser and clear icons in a row inside a circle-shaped border, separated by two
 * short vertical dividers. All three icons share the same enabled flag.
 */
@Composable
fun FunctionButtons(
    enabled: Boolean,
    mode: StrokeMode,
    onSelectMode: (StrokeMode) -> Unit,
    onClear: () -> Unit,
    modifier: Modifier,
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .border(
                (1 * UiScale.localScale().current).dp,
                Color(0x1A000000),
                CircleShape
            ),
    ) {
        // Counts as selected only when mode is PEN. Tapping it passes PEN to onSelectMode.
        SelectedIconButton(
            painter = painterResource(LiveDrawableRes.horizon_live_ic_handwriting_pen),
            selectedPainter = painterResource(LiveDrawableRes.horizon_live_ic_handwriting_pen_selected),
            selected = mode == StrokeMode.PEN,
            onClick = { onSelectMode(StrokeMode.PEN) },
            enabled = enabled
        )
        VerticalDivider(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .height((32 * UiScale.localScale().current).dp),
            thickness = (2 * UiScale.localScale().current).dp,
            color = Color(0x1A000000),
        )
        // Counts as selected only when mode is ERASER. Tapping it passes ERASER to onSelectMode.
        SelectedIconButton(
            painter = painterResource(LiveDrawableRes.horizon_live_ic_handwriting_eraser),
            selectedPainter = painterResource(LiveDrawableRes.horizon_live_ic_handwriting_eraser_selected),
            selected = mode == StrokeMode.ERASER,
            onClick = { onSelectMode(StrokeMode.ERASER) },
            enabled = enabled
        )
        VerticalDivider(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .height((32 * UiScale.localScale().current).dp),
            thickness = (2 * UiScale.localScale().current).dp,
            color = Color(0x1A000000),
        )
        // Has no selected state, so it keeps the default false and uses the same painter for both
        // states.
        SelectedIconButton(
            painter = painterResource(LiveDrawableRes.horizon_live_ic_handwriting_clear),
            onClick = onClear,
            enabled = enabled
        )
    }
}

/**
 * The tap target is 100 by 52 scaled units, plus 8 of padding. wrapContentSize then centers a
 * 40-unit icon inside it, so the touch area is much larger than the drawn icon.
 */
@Composable
fun SelectedIconButton(
    painter: Painter,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    selectedPainter: Painter = painter,
) {
    // takeIf returns null when the button is selected, so the elvis operator picks
    // selectedPainter. selectedPainter defaults to painter, so buttons without a separate selected
    // image look the same in both states.
    Icon(
        modifier = modifier
            .padding((8 * UiScale.localScale().current).dp)
            .size(
                width = (100 * UiScale.localScale().current).dp,
                height = (52 * UiScale.localScale().current).dp
            )
            .clickable(
                interactionSource = null,
                indication = CapsuleIndication(),
                enabled = enabled,
                onClick = onClick,
            )
            .wrapContentSize()
            .size((40 * UiScale.localScale().current).dp),
        painter = painter.takeIf { !selected } ?: selectedPainter,
        contentDescription = null,
        tint = when {
            // Checked first, so a selected button keeps the primary tint even when it is disabled.
            selected -> ColorPalette.primary()
            // An unselected button is solid black when enabled and black at 30 percent alpha when
            // disabled.
            enabled -> Color.Black
            else -> Color.Black.copy(alpha = 0.3f)
        }
    )
}

/**
 * A fixed-size pill of 160 by 68 scaled units. Its fill comes from highlighted and its tap
 * handling comes from enabled, and the two are set independently.
 */
@Composable
fun SubmitButton(
    highlighted: Boolean,
    enabled: Boolean,
    isNextQuestion: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The label reads next-question when isNextQuestion is true and submit otherwise. The modifier
    // chain sizes the pill, fills it in a circle shape and then makes it clickable.
    Text(
        text = stringResource(if (isNextQuestion) LiveStringRes.horizon_live_handwriting_next_question else LiveStringRes.horizon_live_handwriting_submit),
        fontWeight = FontWeight.SemiBold,
        fontSize = (26 * UiScale.localScale().current).sp,
        color = ColorPalette.textOnPrimary(),
        modifier = TextModifiers.buttonText(
            modifier
                .size(
                    width = (160 * UiScale.localScale().current).dp,
                    height = (68 * UiScale.localScale().current).dp
                )
                .background(
                    shape = CircleShape,
                    color = if (highlighted) ColorPalette.primary() else ColorPalette.buttonInactive()
                )
                .clickable(
                    enabled = enabled,
                    onClick = onClick
                )
        )
    )
}
