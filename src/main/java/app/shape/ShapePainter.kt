/*
 * Draws a single ShapeInfo after converting it to a ShapeModel; if the conversion yields null,
 * shapes is empty and draw paints nothing.
 */
package app.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

import app.geometry2.ShapeModel
import app.geometry2.toShapeModel
import app.whiteboard.shape.ShapeInfo

/**
 *
 * @description 图形绘制
 */
class ShapePainter(shape: ShapeInfo): BaseShape() {
    val shapes = listOfNotNull(shape.toShapeModel())

    override fun draw(canvas: Canvas, paint: Paint) {
        shapes.forEach {
            drawShape(canvas, it)
        }
    }

    /**
     * The fill is painted first with a copy of the stroke paint, so the outline lands on top and
     * the original stroke paint keeps its style and color.
     */
    fun drawShape(canvas: Canvas, shape: ShapeModel) {
        val p = shape.stroke // 已设置好透明度，画笔样式（粗细、颜色等）
        val path: Path = shape.path
        val bgColor = shape.fill
        bgColor?.let {
            val tmpPaint = Paint(p).apply {
                style = Paint.Style.FILL
                color = bgColor
            }
            canvas.drawPath(path, tmpPaint)
        }
        canvas.drawPath(path, p)
    }
}
