/*
 * Draws a dashed lasso outline by overriding shouldEmit. It adds up the distance between
 * successive smoothed points and flips between drawing and skipping each time that total passes
 * dashLength.
 */
package stroke

import app.init2.LiveColorRes
import app.service.DPServiceProvider

import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.horizon.live.classroom.stroke.data.WidthPoint

import render.gl.Color4

import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 套索笔，实现过滤接口 过滤出虚线
 *
 */
class LassoStroke : BaseStroke(
    Color4.fromArgb(
        DPServiceProvider.getApplication().getColor(LiveColorRes.live_support_engine_color_lasso)
    )
),
    EmitFilter {
    private var lastPoint: WidthPoint? = null
    private var accumulated = 0f
    private var penDown = true
    override fun shouldEmit(point: WidthPoint): Boolean {
        // The first point adds no distance; later points add their straight-line gap to the
        // previous point.
        val d = lastPoint?.let { this@LassoStroke.distance(it, point) } ?: 0f
        lastPoint = point
        accumulated += d
        // Keeps the remainder after each flip. For example, with a dashLength of 12 px, a total of
        // 14 wraps to 2 and switches the pen state.
        if (accumulated > dashLength) {
            accumulated %= dashLength
            penDown = !penDown
        }
        return penDown
    }

    private fun distance(a: WidthPoint, b: WidthPoint): Float {
        return sqrt(
            (a.x - b.x).toDouble().pow(2.0).toFloat()
                    + (a.y - b.y).toDouble().pow(2.0).toFloat()
        )
    }

    companion object {
        // 虚线段长度，dp 换算为 px
        private val dashLength: Int =
            ToastUtils.dpToPxInt(2 * 3)
    }
}
