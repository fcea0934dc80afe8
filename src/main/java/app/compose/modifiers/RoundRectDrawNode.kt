/*
 * Draws a rounded rectangle the size of the node, shifted by offsetX and offsetY, under the node's
 * content. It reuses one Paint whose mask filter is set from strokeWidth.
 */
package app.compose.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.unit.Dp
import com.vallenix.horizon.base.compose.extension.setBlurMaskFilter

internal class RoundRectDrawNode(
    var color: Color,
    var strokeWidth: Dp,
    var cornerRadius: Dp,
    var offsetX: Dp,
    var offsetY: Dp,
) : Modifier.Node(), DrawModifierNode {
    private val paint = Paint()
    /**
     * Unspecified until the first draw, so the first draw with a specified width sets the mask
     * filter.
     */
    private var cachedStrokeWidth: Dp = Dp.Unspecified

    fun ContentDrawScope.obtainPaint(color: Color, strokeWidth: Dp): Paint {
        // The filter is rebuilt only when the width changes. The color is set on every call
        // because it can change freely.
        if (strokeWidth != cachedStrokeWidth) {
            paint.setBlurMaskFilter(strokeWidth.toPx())
            cachedStrokeWidth = strokeWidth
        }
        paint.color = color
        return paint
    }

    override fun ContentDrawScope.draw() {
        drawContext.canvas.drawRoundRect(
            offsetX.toPx(),
            offsetY.toPx(),
            size.width + offsetX.toPx(),
            size.height + offsetY.toPx(),
            cornerRadius.toPx(),
            cornerRadius.toPx(),
            obtainPaint(color, strokeWidth)
        )
        // Called after the rectangle so the content paints on top of it.
        drawContent()
    }
}
