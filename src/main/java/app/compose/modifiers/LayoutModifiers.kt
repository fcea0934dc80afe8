/*
 * Layout modifiers for centering content. One wraps the content at its center. The other pads the
 * content so each given distance counts from the child's center rather than from its edge.
 */
package app.compose.modifiers

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.wrapContentCenter() = wrapContentSize(Alignment.Center)

fun Modifier.paddingFromCenter(
    start: Dp = 0.dp,
    top: Dp = 0.dp,
    end: Dp = 0.dp,
    bottom: Dp = 0.dp
) = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // Half the child's size is subtracted. For example, top = 30px over a 40px-tall child gives
    // 10px of padding, and any distance under half the size gives 0.
    val topPadding = (top.roundToPx() - (placeable.height / 2)).coerceAtLeast(0)
    val bottomPadding = (bottom.roundToPx() - (placeable.height / 2)).coerceAtLeast(0)
    val startPadding = (start.roundToPx() - (placeable.width / 2)).coerceAtLeast(0)
    val endPadding = (end.roundToPx() - (placeable.width / 2)).coerceAtLeast(0)

    layout(
        width = placeable.width + startPadding + endPadding,
        height = placeable.height + topPadding + bottomPadding
    ) {
        // placeRelative mirrors the start offset under right-to-left layout direction.
        placeable.placeRelative(startPadding, topPadding)
    }
}
