/*
 * Renders the home class schedule as a vertically scrolling timeline of lesson cards plus a
 * show-all entry, with an optional notice above it. The list starts at the anchor index, pulled
 * 48dp below the top, and stays fully transparent until a launched effect has checked the first
 * stable layout. When too little content follows the anchor to fill the viewport, the effect adds
 * bottom content padding and scrolls again so the anchor reaches that offset. A week tag drawn
 * over the list follows the first visible lesson card and slides up as an item of another week or
 * the show-all entry approaches. The first visible row hides its own tag so the two never overlap.
 */
package com.vallenix.horizon.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallenix.horizon.base.compose.AppShapes
import com.vallenix.horizon.base.compose.ColorPalette
import com.vallenix.horizon.home.data.LessonCardWeekType

import kotlinx.coroutines.flow.first

import com.vallenix.horizon.R.drawable as DrawableResources
import com.vallenix.horizon.R.string as StringResources

import com.vallenix.horizon.R.drawable as BaseDrawableResources

import v5.tagContentStyle

import z6.ClassScheduleData
import z6.CocosResourceManager
import z6.LessonCardItem
import z6.ShowAllItem

@Composable
fun HomeClassSchedule(
    classScheduleData: ClassScheduleData,
    onShowAllLessons: () -> Unit,
) {
    Column(
        modifier = homeCommonContainerStyle(
            Modifier.fillMaxSize(),
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val notice = classScheduleData.notice
        if (!notice.isNullOrEmpty()) {
            TopNotice(
                text = notice,
                modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
            )
        }

        // Drives the alpha of the list box; each return path of the effect below sets it true, so
        // the list is hidden only while the effect is still running.
        val isLayoutReady = remember { mutableStateOf(false) }
        val bottomPaddingAdjustment = remember { mutableStateOf(0.dp) }
        // At density 3 this is 144px. It is passed as a negative scroll offset, so the anchor item
        // sits about this far below the list's top when there is content above it to show.
        val anchorItemTopOffsetPx = LocalDensity.current.run { 48.dp.roundToPx() }

        val state = rememberLazyListState(
            initialFirstVisibleItemIndex = classScheduleData.anchorIndex(),
            initialFirstVisibleItemScrollOffset = -anchorItemTopOffsetPx,
        )

        val density = LocalDensity.current

        // Alpha 0 still measures and lays out the list, so layoutInfo fills in while nothing is
        // visible yet.
        Box(
            modifier = Modifier.alpha(
                if (isLayoutReady.value) 1f else 0f
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            val contentPadding = PaddingValues(
                bottom = bottomPaddingAdjustment.value
            )
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(vertical = 20.dp),
                state = state,
                contentPadding = contentPadding
            ) {
                populateScheduleItems(
                    classScheduleData = classScheduleData,
                    onShowAllLessons = onShowAllLessons,
                    state = state
                )
            }
            // Declared after the LazyColumn in the same Box, so it is drawn on top of the list's
            // upper edge.
            WeekTagStickyHeader(
                listState = state,
                contentList = classScheduleData.items,
                modifier = Modifier.padding(start = 20.dp, top = 20.dp),
            )
            // The fade shows only once the list can scroll back, and starts 96dp in so it leaves
            // the sticky week tag uncovered.
            if (state.canScrollBackward) {
                Image(
                    painter = painterResource(DrawableResources.bg_home_class_schedule_top_scroll_fade),
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 96.dp, top = 20.dp, end = 20.dp)
                        .fillMaxWidth()
                        .height(14.dp),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                )
            }
        }

        LaunchedEffect(Unit) {
            val itemCount = classScheduleData.items.size

            // With no items there is nothing to anchor, so the list is shown at once.
            if (itemCount == 0) {
                isLayoutReady.value = true
                return@LaunchedEffect
            }

            // 1. Wait for initial stable layout
            snapshotFlow {
                // Waits until the viewport has a height and the list reports every item, so
                // visibleItemsInfo reflects the initial anchor scroll.
                val info = state.layoutInfo
                info.viewportSize.height > 0 && info.totalItemsCount == itemCount
            }.first { it }

            var infoBeforeFix = state.layoutInfo

            // 2. Check anchor visibility.
            val anchorItem = infoBeforeFix.visibleItemsInfo.firstOrNull {
                it.index == classScheduleData.anchorIndex()
            }

            // Offsets are measured from the viewport start; at or above 144px the initial scroll
            // already met the target.
            if (anchorItem == null || anchorItem.offset <= anchorItemTopOffsetPx) {
                // Anchor not visible, or at or above target top offset.
                isLayoutReady.value = true
                return@LaunchedEffect
            }

            // 3. Anchor below target, add minimal required padding to fill viewport.
            val lastVisibleItemInfo = infoBeforeFix.visibleItemsInfo.last()
            // Pixel height from the anchor's top to the bottom of the last visible item; e.g.
            // anchor at 300, last item at 900 with size 200 gives 800.
            val totalVisibleItemsHeight = lastVisibleItemInfo.offset + lastVisibleItemInfo.size - anchorItem.offset
            // Continuing the example with a 1500px viewport: 1500 - 144 - 800 = 556px of padding
            // lets the anchor scroll up to 144px while the content plus padding still reach the
            // bottom edge.
            val neededPadding = (infoBeforeFix.viewportSize.height - anchorItemTopOffsetPx - totalVisibleItemsHeight) // Ensure non-negative
                .coerceAtLeast(0)

            // Otherwise the padding is stored in dp and the effect waits until layoutInfo reports
            // at least that much padding after the content. It then repeats the anchor scroll,
            // because the first scroll stopped short when the content was too short to go further.
            if (neededPadding <= 0) {
                // Content fills viewport, no adjustment.
                isLayoutReady.value = true
                return@LaunchedEffect
            }

            // Update padding state.
            bottomPaddingAdjustment.value = density.run { neededPadding.toDp() }

            // 4. Wait for padding to apply.
            snapshotFlow { state.layoutInfo.afterContentPadding }.first { it >= neededPadding }

            // 5. Re-scroll to correct position.
            state.scrollToItem(classScheduleData.anchorIndex(), -anchorItemTopOffsetPx)

            // 6. Show content.
            isLayoutReady.value = true
        }
    }
}

/**
 * Emits one lazy item per entry, keyed and content-typed by the entry so item state follows
 * entries when the list changes. Each row also looks at the following entry to choose its bottom
 * spacing.
 */
private fun LazyListScope.populateScheduleItems(
    classScheduleData: ClassScheduleData,
    onShowAllLessons: () -> Unit,
    state: LazyListState,
) {
    val items = classScheduleData.items
    items(
        items.size,
        key = { index: Int -> items[index].key },
        contentType = { index ->
            items[index].contentType
        },
    ) { index ->
        val item = items[index]
        val nextItem = items.getOrNull(index + 1)
        when (item) {
            is LessonCardItem -> {
                val isNextWhiteCard = nextItem is LessonCardItem && nextItem.card.isWhiteCard
                val nextShowWeekTag = nextItem is LessonCardItem && nextItem.showWeekTag

                // A white card followed by another white card gets 20dp; a white card followed by
                // a card that shows a week tag gets 12dp; any other row gets none. The first
                // branch wins when both hold.
                val contentPadding = when {
                    item.card.isWhiteCard && isNextWhiteCard ->
                        PaddingValues(bottom = 20.dp)

                    item.card.isWhiteCard && nextShowWeekTag ->
                        PaddingValues(bottom = 12.dp)

                    else ->
                        PaddingValues(all = 0.dp)
                }
                // derivedStateOf makes the row recompose only when this comparison flips, not on
                // every change of the first visible index.
                val isItemFirstVisible = remember(index) {
                    derivedStateOf {
                        state.firstVisibleItemIndex == index
                    }
                }
                // The row's own tag is hidden while it is the first visible row, because the
                // sticky header draws that tag instead.
                TimelineWrapper(
                    showWeekTag = item.showWeekTag && !isItemFirstVisible.value,
                    weekType = item.weekType,
                    contentPadding = contentPadding,
                ) {
                    LessonCardContent(
                        item = item,
                        isNextWhiteCard = isNextWhiteCard,
                    )
                }
            }

            is ShowAllItem -> {
                ShowAllLessonsButton(
                    item = item,
                    onShowAllLessons = onShowAllLessons
                )
            }
        }
    }
}

@Composable
private fun WeekTagStickyHeader(
    listState: LazyListState,
    contentList: List<CocosResourceManager>,
    modifier: Modifier = Modifier,
) {
    // Null when the first visible entry is not a LessonCardItem or the index is out of range, in
    // which case no header is drawn. It is remembered per list, so a new list rebuilds the
    // derivation.
    val activeWeekType by remember(contentList) {
        derivedStateOf {
            val visibleItemIndex = listState.firstVisibleItemIndex
            val visibleItem = contentList.getOrNull(visibleItemIndex)
            (visibleItem as? LessonCardItem)?.weekType
        }
    }

    val weekType = activeWeekType
    if (weekType != null) {
        WeekTag(
            weekType = weekType,
            modifier = modifier
                .clipToBounds()
                .offset {
                    // Read inside the offset lambda, layoutInfo is evaluated during placement, so
                    // scrolling moves the tag without recomposing it. The clip sits outside the
                    // offset, so the part pushed upward is cut off at the tag's slot.
                    val currentWeekType = activeWeekType
                    val visibleItems = listState.layoutInfo.visibleItemsInfo

                    // With fewer than two visible items no following item can push the tag.
                    if (visibleItems.size >= 2) {
                        // Check if second item triggers sticky header transition.
                        val secondItemInfo = visibleItems[1]
                        val secondItem = contentList.getOrNull(secondItemInfo.index)

                        val weekTagRequiredSpace = 124.dp

                        val weekTagRequiredSpacePx = weekTagRequiredSpace.roundToPx()

                        // Example at density 2: 124dp is 248px. A second item of another week at
                        // offset 200 shifts the tag up by 48px, and at 248px or more it stays in
                        // place.
                        val needsSpace = secondItemInfo.offset <= weekTagRequiredSpacePx &&
                            ((secondItem is LessonCardItem && secondItem.weekType != currentWeekType) ||
                                secondItem is ShowAllItem)

                        if (needsSpace) {
                            // Push up with header (negative offset).
                            IntOffset(x = 0, y = secondItemInfo.offset - weekTagRequiredSpacePx)
                        } else {
                            // Normal position.
                            IntOffset(x = 0, y = 0)
                        }
                    } else {
                        IntOffset(x = 0, y = 0)
                    }
                }
        )
    }
}

@Composable
private fun TimelineWrapper(
    showWeekTag: Boolean,
    weekType: LessonCardWeekType,
    contentPadding: PaddingValues = PaddingValues(all = 0.dp),
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .drawBehind {
                drawLine(
                    color = Color(0x33000000),
                    start = Offset(28.dp.toPx(), 0f),
                    end = Offset(28.dp.toPx(), size.height),
                    strokeWidth = 1.5.dp.toPx(),
                    cap = StrokeCap.Round,
                    pathEffect = PathEffect.dashPathEffect(
                        intervals = floatArrayOf(1.dp.toPx(), 8.dp.toPx()),
                        phase = 0f
                    )
                )
            },
        contentAlignment = Alignment.TopStart
    ) {
        if (showWeekTag) {
            WeekTag(weekType = weekType)
        }
        // Content starts 76dp in, leaving a column for the tag and the line. The row padding is
        // applied inside this box, so the spacing still belongs to the row and the line runs
        // through it.
        Box(
            modifier = Modifier
                .padding(start = 76.dp)
                .padding(contentPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}

@Composable
private fun TopNotice(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Fixed at 44dp high, with the icon and text centred vertically against a light background.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(color = Color(0xFFFFF1E5), shape = AppShapes.noticeShape())
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(BaseDrawableResources.horizon_base_ic_warning),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp),
            color = ColorPalette.noticeText(),
            fontSize = 14.sp,
        )
    }
}

@Composable
private fun WeekTag(
    weekType: LessonCardWeekType,
    modifier: Modifier = Modifier,
) {
    // Other maps to null and the elvis returns early, so no tag is emitted for it, even when the
    // sticky header passes Other as a non-null week type.
    val text = when (weekType) {
        LessonCardWeekType.ThisWeek -> stringResource(StringResources.home_class_schedule_this_week)
        LessonCardWeekType.LastWeek -> stringResource(StringResources.home_class_schedule_last_week)
        LessonCardWeekType.NextWeek -> stringResource(StringResources.home_class_schedule_next_week)
        LessonCardWeekType.Other -> null
    } ?: return

    // Only ThisWeek uses the black container with the selected text colour; the other weeks share
    // a light container and the normal tag colour.
    val containerColor = if (weekType == LessonCardWeekType.ThisWeek) {
        Color.Black
    } else {
        Color(0xFFEDF8FF)
    }
    val contentColor = if (weekType == LessonCardWeekType.ThisWeek) {
        ColorPalette.selectedTagText()
    } else {
        ColorPalette.tagText()
    }

    // Padding comes before size, so each tag takes a 38dp-high slot with an 8dp gap above a fixed
    // 56x30dp label.
    Text(
        text = text,
        modifier = modifier
            .padding(top = 8.dp)
            .size(width = 56.dp, height = 30.dp)
            .background(color = containerColor, shape = AppShapes.tagShape())
            .tagContentStyle(),
        color = contentColor,
        fontSize = 14.sp,
    )
}
