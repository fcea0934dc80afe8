/*
 * Builds a shape's rotated outline path and its stroke paint once, when the model is created.
 */
package app.geometry2

import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path

/**
 * One shape of a ShapeInfo on the 1053 x 789 shape canvas: its outline is a width x height box turned
 * by angle degrees about its centre, drawn with [stroke] and filled with [fill] when one is set.
 */
class ShapeModel(val angle: Float, val width: Float, val height: Float) {
    val path: Path = Path().apply {
        addRect(0f, 0f, width, height, Path.Direction.CW)
        // Rotating about (width/2, height/2) spins the box in place. For example, at angle 90 a
        // 100 x 50 box ends up spanning x 25 to 75 and y -25 to 75.
        transform(Matrix().apply { setRotate(angle, width / 2, height / 2) })
    }

    val stroke: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }

    val fill: Int? = null
}
