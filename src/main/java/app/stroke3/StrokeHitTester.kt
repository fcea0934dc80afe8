/*
 * Uses the bounding box of the stroke's pen points as the hit-test rectangle.
 */
package app.stroke3

import com.vallenix.horizon.live.classroom.stroke.data.IStroke

/**
 * 以 [stroke] 各点的包围盒作为命中测试的矩形。
 */
class StrokeHitTester(stroke: IStroke) : HitTestable() {
    override val minX: Float
    override val maxX: Float
    override val minY: Float
    override val maxY: Float

    init {
        // The pen-point iterable is walked twice, once for x and once for y.
        val xs = stroke.toPenPointIterable().map { it.x }
        // With no points, the min and max sentinels leave an inverted range.
        minX = xs.minOrNull() ?: Float.MAX_VALUE
        maxX = xs.maxOrNull() ?: Float.MIN_VALUE
        val ys = stroke.toPenPointIterable().map { it.y }
        minY = ys.minOrNull() ?: Float.MAX_VALUE
        maxY = ys.maxOrNull() ?: Float.MIN_VALUE
    }
}
