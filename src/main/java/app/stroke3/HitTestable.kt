/*
 * Subclasses supply an axis-aligned rectangle through minX..maxX and minY..maxY. intersects
 * reports whether a polyline crosses that rectangle after the rectangle is shifted by an offset.
 */
package app.stroke3

import com.vallenix.horizon.live.classroom.stroke.data.Point
import com.vallenix.horizon.live.classroom.stroke.data.Vector
import app.geometry.StrokeGeometry

abstract class HitTestable {
    abstract val minX: Float
    abstract val maxX: Float
    abstract val minY: Float
    abstract val maxY: Float


    /**
     * 判断"笔迹线段"是否与矩形选区发生"线段-矩形相交"。
     *
     */
    fun intersects(widthPoint: List<Point>, offsetVector: Vector): Boolean {
        // A single point or an empty list forms no segment.
        if (widthPoint.size < 2) return false
        for (i in 1 until widthPoint.size) {
            val p1 = widthPoint[i - 1]
            val p2 = widthPoint[i]
            // Consecutive points form segments, so A, B, C are tested as AB then BC; the first hit
            // returns true, and the bounds go y-range first, then x-range.
            if (!StrokeGeometry.lineIntersectsRect(
                    p1, p2,
                    minY + offsetVector.y, maxY + offsetVector.y,
                    minX + offsetVector.x, maxX + offsetVector.x
                )
            ) continue
            return true
        }
        return false
    }
}
