/*
 * Draws a stroke as a plain point cloud. Input widths are clamped to at least 2 and then smoothed.
 * Each smoothed point that passes shouldEmit becomes a 4-float vertex (x, y, width + 2, 0), and
 * draw hands the whole buffer to the canvas in one colour. Subclasses filter points by overriding
 * shouldEmit.
 */
package stroke

import com.vallenix.horizon.live.classroom.stroke.data.WidthPoint

import render.gl.Color4
import render.gl.CountedBuffer
import render.gl.FloatVertexBuffer
import render.gl.GlCanvas

/**
 * 基础笔画，平滑输入点并通过 shouldEmit 过滤需要绘制的点
 */
open class BaseStroke(private val color: Color4) : StrokeSink {
    private val buffer: CountedBuffer = FloatVertexBuffer()
    private val smoother = StrokeSmoother()

    /**
     * Called once per smoothed point, in order, so overrides can keep state between calls.
     */
    open fun shouldEmit(point: WidthPoint): Boolean {
        return true
    }

    private fun appendVertex(point: WidthPoint) {
        if (!shouldEmit(point)) return
        buffer.addValue(point.x)
        buffer.addValue(point.y)
        var w = point.width + 4 - 2 * 1
        buffer.addValue(w)
        // The fourth float is always 0 and fills the slot that PointRenderer's aPoint reads as a
        // dummy.
        w = 0f
        buffer.addValue(w)
    }

    override fun finish() {
        val points: Array<WidthPoint> = smoother.finish()
        for (p in points) {
            appendVertex(p)
        }
    }

    override fun addPoint(point: WidthPoint) {
        val p = WidthPoint(point.x, point.y, MIN_WIDTH.coerceAtLeast(point.width))
        for (p2 in smoother.smoothPoint(p)) {
            appendVertex(p2)
        }
    }

    override fun draw(canvas: GlCanvas) {
        if (buffer.count > 0) {
            canvas.addPoints(buffer, color)
        }
    }

    override fun release() {
        buffer.release()
    }

    companion object {
        private const val MIN_WIDTH = 2.0f
    }
}
