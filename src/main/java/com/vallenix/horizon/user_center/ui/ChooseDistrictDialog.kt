/*
 * Shows a two-level district picker inside a bottom dialog: a province list with an alphabetical
 * letter index, and a city list drawn over it when the chosen province has children.
 * DistrictChooseDialog holds the opened province in state. ProvincePanel and CityPanel both render
 * DistrictList; only the province level adds LetterList. LetterList keeps its highlighted letter
 * in sync two ways: taps or drags scroll the list to the start of a letter group, and a
 * snapshotFlow on the first visible index updates the letter when the list itself is scrolled.
 * Picking a province with no children, or picking a city, reports a DistrictInfo and calls the
 * dialog interface's onConfirm.
 */
package com.vallenix.horizon.user_center.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallenix.horizon.R.drawable as BaseDrawables
import app.compose.theme.ComposeColors
import theme.ComposeShapes
import app.text.Concatenator
import com.vallenix.horizon.StringIds
import com.vallenix.horizon.base.compose.widget.BottomDialog
import com.vallenix.horizon.base.compose.widget.LocalDialogInterface
import com.vallenix.horizon.user_center.repository.DistrictRegion
import com.vallenix.horizon.user_center.viewmodel.DistrictInfo
import kotlinx.coroutines.launch

@Composable
fun DistrictList(list: List<DistrictRegion>, showLetters: Boolean, onChoose: (DistrictRegion) -> Unit, modifier: Modifier) {
    // This list state is shared with LetterList so that the letter index can scroll this same
    // LazyColumn.
    val listState = rememberLazyListState()
    Box(modifier = modifier) {
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {

            items(list) { item ->
                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The 36dp letter column is always laid out, even when empty or when
                    // firstLetter is null, so region names stay aligned across rows.
                    Text(
                        text = if (item.isFirstInFirstLetter) item.firstLetter?.toString()
                            ?: "" else "",
                        color = ComposeColors.disabled,
                        fontSize = 16.sp,
                        modifier = Modifier.width(36.dp),
                    )
                    Text(
                        text = item.name,
                        fontSize = 16.sp,
                        color = ComposeColors.black,
                        modifier = Modifier
                            .padding(end = 40.dp)
                            .weight(1f)
                            .height(32.dp)
                            .clickable { onChoose(item) },
                    )
                }
            }
        }
        // LetterList stores positions as indices into this same list, so both must be given the
        // same list.
        if (showLetters) {
            LetterList(list, listState, modifier = Modifier.align(Alignment.CenterEnd))
        }
    }
}

@Composable
fun LetterList(districtList: List<DistrictRegion>, lazyListState: LazyListState, modifier: Modifier) {
    val coroutineScope = rememberCoroutineScope()
    // Starts on the first region's letter; with an empty list it is null and no letter is
    // highlighted.
    var currentLetter by remember { mutableStateOf(districtList.firstOrNull()?.firstLetter) }
    val items = remember { buildLetterItems(districtList) }
    // Holds the last first-visible index already handled, so the scroll collector below can skip
    // indices that scrollToItem has already accounted for.
    var firstItemIndex by remember { mutableIntStateOf(lazyListState.firstVisibleItemIndex) }

    // Near the end of the list, the target row may not reach the top. Recording the real first
    // visible index makes the collector skip it, so the tapped letter stays highlighted instead of
    // the top row's letter.
    suspend fun scrollToItem(letterItem: IndexedChar) {
        lazyListState.scrollToItem(letterItem.position)
        firstItemIndex = lazyListState.firstVisibleItemIndex
        currentLetter = letterItem.symbol
    }

    val gestureModifier = Modifier.pointerInput(Unit) {
        // Consuming each change stops enclosing handlers from also treating the drag as their own.
        detectVerticalDragGestures { change, _ ->
            change.consume()
            // These sizes must match the Column below: each letter is 17dp, with spacedBy(6dp)
            // between letters. If either changes, drag positions map to the wrong letters.
            val selectedLetterItem = findLetterItem(
                letterItemHeight = 17.dp.roundToPx(),
                letterPadding = 6.dp.roundToPx(),
                moveY = change.position.y,
                items = items
            )
            selectedLetterItem?.apply {
                val letter = symbol
                // A scroll is launched only when the letter under the finger changes, so moving
                // within one letter's slot does not queue repeated scrolls.
                if (currentLetter == null || currentLetter != letter) {
                    coroutineScope.launch {
                        scrollToItem(selectedLetterItem)
                    }
                }
            }
        }
    }
    Column(
        modifier = modifier.then(gestureModifier),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        for (letterItem in items) {
            val isCurrent = letterItem.symbol == currentLetter
            // clickable comes before size, so the touch area is the 17dp box; the highlight
            // background added after it is a 17dp circle.
            var letterModifier = Modifier
                .clickable {
                    if (!isCurrent) {
                        coroutineScope.launch {
                            scrollToItem(letterItem)
                        }
                    }
                }
                .size(17.dp)
            if (isCurrent) {
                letterModifier = letterModifier.background(Color(0xFFFF7300), CircleShape)
            }
            Text(
                text = letterItem.symbol.toString(),
                modifier = letterModifier.wrapContentSize(Alignment.Center),
                fontSize = 12.sp,
                color = if (isCurrent) ComposeColors.white else ComposeColors.black,
            )
        }
    }
    // Keyed on districtList, so the collector restarts if the list changes. firstItemIndex starts
    // equal to the first emitted index, so that emission is skipped, and an empty list is never
    // indexed. Afterwards, each new top row sets the letter to that row's firstLetter.
    LaunchedEffect(districtList) {
        snapshotFlow { lazyListState.firstVisibleItemIndex }.collect {
            if (firstItemIndex != it) {
                currentLetter = districtList[it].firstLetter
                firstItemIndex = it
            }
        }
    }
}

/**
 * Draws the header (a title and a close icon that calls onConfirm). When a region is given, it
 * adds a banner with the current province and city, then the province list with the letter index.
 */
@Composable
fun ProvincePanel(region: DistrictInfo?, list: List<DistrictRegion>, onChoose: (DistrictRegion) -> Unit) {
    Column {
        val dialogInterface = LocalDialogInterface.current
        Box(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth()
        ) {
            Text(
                text = stringResource(StringIds.edit_user_info_choose_district),
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(vertical = 24.dp),
                fontSize = 20.sp,
                color = ComposeColors.black,
                fontWeight = FontWeight.SemiBold,
            )
            // The padding(8.dp) after clickable enlarges the touch area: 16dp icon plus 8dp on
            // each side gives a 32dp target.
            Image(
                painter = painterResource(BaseDrawables.horizon_base_ic_close_small),
                contentDescription = "Close",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 24.dp)
                    .clickable { dialogInterface.onConfirm() }
                    .padding(8.dp)
                    .size(16.dp),
            )
        }
        // The banner is omitted entirely when no current region is known.
        region?.let { cur ->
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = ComposeColors.black)) {
                        append(stringResource(StringIds.choose_district_current_district_prefix))
                    }
                    withStyle(SpanStyle(color = ComposeColors.scrim)) {
                        append(Concatenator.INSTANCE.concat(cur.province, cur.city))
                    }
                },
                fontSize = 14.sp,
                modifier = Modifier
                    .padding(start = 32.dp, end = 32.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .background(Color(0xFFF9F9F9), ComposeShapes.label())
                    .padding(horizontal = 10.dp, vertical = 12.dp),
            )
        }
        DistrictList(
            list = list,
            showLetters = true,
            onChoose = onChoose,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
    }
}

/**
 * Gives itself a white panel background so that, drawn after ProvincePanel in the same Box, it
 * covers the province list. The back arrow calls onBack, and no letter index is shown.
 */
@Composable
fun CityPanel(region: DistrictRegion, onBack: () -> Unit, onChoose: (DistrictRegion) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.background(Color.White, ComposeShapes.panel())
    ) {
        Box(
            modifier = Modifier
                .padding(top = 5.dp)
                .fillMaxWidth()
        ) {
            Text(
                text = region.name,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(vertical = 19.dp),
                fontSize = 20.sp,
                color = ComposeColors.black,
                fontWeight = FontWeight.SemiBold,
            )
            Image(
                painter = painterResource(BaseDrawables.horizon_base_ic_arrow_left_small),
                contentDescription = "Close",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 24.dp)
                    .clickable { onBack() }
                    .padding(8.dp)
                    .size(16.dp),
            )
        }
        // A null children list is shown as an empty list.
        val list = region.children ?: emptyList<DistrictRegion>()
        DistrictList(
            list = list,
            showLetters = false,
            onChoose = onChoose,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
    }
}

// Maps a vertical offset inside the letter column to the letter under it; offsets in the gap between letters give null.
private fun findLetterItem(letterItemHeight: Int, letterPadding: Int, moveY: Float, items: List<IndexedChar>): IndexedChar? {
    // Example with 17px letters and 6px gaps (23px per slot): moveY 50 gives index 2, and 50 - 46
    // = 4 < 17, so items[2] is returned. moveY 42 gives index 1, and 42 - 23 = 19 ≥ 17, so it
    // falls in the gap. Any negative moveY clamps to index 0 and selects the first letter.
    // Positions past the last slot return null.
    val height = letterItemHeight + letterPadding
    val index = (moveY / height).toInt().coerceAtLeast(0)
    if (index < items.size && moveY - index * height < letterItemHeight) {
        return items[index]
    }
    return null
}


/**
 * Emits one IndexedChar per run of equal firstLetter values, holding the index of the run's first
 * item, so the input should be grouped by letter. A null letter adds nothing but ends the current
 * run. Example: A, A, B, null, B gives A@0, B@2 and B@4.
 */
private fun buildLetterItems(list: List<DistrictRegion>): List<IndexedChar> {
    val items = mutableListOf<IndexedChar>()
    var lastLetter: Char? = null
    list.forEachIndexed { index, item ->
        if (lastLetter != item.firstLetter) {
            item.firstLetter?.let { items.add(IndexedChar(it, index)) }
            lastLetter = item.firstLetter
        }
    }
    return items
}

@Composable
fun DistrictChooseDialog(onDismissRequest: () -> Unit, region: DistrictInfo?, onChooseDistrict: (DistrictInfo) -> Unit, districtList: List<DistrictRegion>) {
    BottomDialog(onDismissRequest = onDismissRequest) {
        // The fixed 528dp height is shared by both panels, which are stacked in this Box.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .height(528.dp)
        ) {
            val dialogInterface = LocalDialogInterface.current
            // Null means the province level is showing; a non-null value is the province whose
            // cities are shown on top.
            var districtRegion by  remember { mutableStateOf<DistrictRegion?>(null) }
            ProvincePanel(region, districtList) { province ->
                if (province.children.isNullOrEmpty()) {
                    // A province without children is a final choice, so the city is reported as an
                    // empty string.
                    onChooseDistrict(DistrictInfo(province.name, ""))
                    dialogInterface.onConfirm()
                } else {
                    // Opens the city level instead of reporting a result.
                    districtRegion = province
                }
            }
            // Back resets the state to null, which removes CityPanel and leaves the province list
            // as it was.
            districtRegion?.let { province ->
                CityPanel(province, onBack = { districtRegion = null }) { city ->
                    onChooseDistrict(DistrictInfo(province.name, city.name))
                    dialogInterface.onConfirm()
                }
            }
        }
    }
}
