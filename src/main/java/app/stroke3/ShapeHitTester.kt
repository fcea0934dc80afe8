/*
 * Computes the rectangle from the exact path bounds of every shape in the painter. X bounds are
 * divided by getStrokeWidth() and Y bounds by getColor().
 */
package app.stroke3

import android.graphics.RectF
import app.shape.ShapePainter

/**
 * 以各图形路径的包围盒（按宽高归一化）作为命中测试的矩形。
 */
class ShapeHitTester(shapePathComposer: ShapePainter) : HitTestable() {
    override val minX: Float
    override val maxX: Float
    override val minY: Float
    override val maxY: Float

    init {
        val boundsList = shapePathComposer.shapes.map { geoShape ->
            val bounds = RectF()
            geoShape.path.computeBounds(bounds, true)
            bounds
        }
        val w: Int = shapePathComposer.getStrokeWidth()
        val h: Int = shapePathComposer.getColor()
        // Example: lefts of 10 and 30 with w = 2 give minX 5. With no shapes, min is
        // Float.MAX_VALUE and max is Float.MIN_VALUE, so the range is inverted.
        minX = boundsList.map { it.left }.minOrNull()?.div(w) ?: Float.MAX_VALUE
        maxX = boundsList.map { it.right }.maxOrNull()?.div(w) ?: Float.MIN_VALUE
        minY = boundsList.map { it.top }.minOrNull()?.div(h) ?: Float.MAX_VALUE
        maxY = boundsList.map { it.bottom }.maxOrNull()?.div(h) ?: Float.MIN_VALUE
    }
}
