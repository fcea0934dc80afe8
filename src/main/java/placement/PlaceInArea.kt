/*
 * Ignores the incoming constraints: the content is measured at exactly the grown rect's size and
 * placed at its top-left relative to the parent, so it can reach outside the parent.
 */
package placement

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.Constraints
import area.HandwritingArea
import area.toAreaPx

/**
 * Sizes and places the content on [area]'s pixel rect grown by [outset] on each side; like
 * ThreePanelUi's bubble, it lines up when the parent starts at the screen's top-left.
 */
@Composable
fun Modifier.placeInArea(area: HandwritingArea, outset: PaddingValues): Modifier {
    val screenWidth = LocalWindowInfo.current.containerSize.width
    return layout { measurable, _ ->
        val rect = area.toAreaPx(screenWidth)
        // Left and right follow layoutDirection, so start and end outsets swap in right-to-left
        // layouts.
        val left = outset.calculateLeftPadding(layoutDirection).roundToPx()
        val top = outset.calculateTopPadding().roundToPx()
        val width = rect.width() + left + outset.calculateRightPadding(layoutDirection).roundToPx()
        val height = rect.height() + top + outset.calculateBottomPadding().roundToPx()
        val placeable = measurable.measure(Constraints.fixed(width, height))
        layout(width, height) {
            // Example: a rect at (100,50) sized 200x80, with an 8 px outset on every side, gives a
            // 216x96 layout placed at (92,42).
            placeable.place(rect.left - left, rect.top - top)
        }
    }
}
