/*
 * Exposes the stroke geometry functions as members of one object. Each member forwards unchanged
 * to the top-level function or extension it wraps.
 */
package app.geometry

import com.vallenix.horizon.live.classroom.stroke.data.IStroke
import com.vallenix.horizon.live.classroom.stroke.data.Point
import com.vallenix.horizon.live.classroom.stroke.data.Vector

/**
 * The geometry helpers of StrokeGeometry.kt under the name that the stroke and hit-test code calls.
 */
object StrokeGeometry {
    fun distance(p1: Point, p2: Point): Float = p1.distance(p2)

    /**
     * The package-qualified call reaches the top-level function. Unqualified, the name would
     * resolve to this member and call itself forever.
     */
    fun lineIntersectsRect(p1: Point, p2: Point, top: Float, bottom: Float, left: Float, right: Float): Boolean =
        app.geometry.lineIntersectsRect(p1, p2, top, bottom, left, right)

    fun strokeIntersectsOffset(stroke: IStroke, points: List<Point>, vector: Vector): Boolean =
        stroke.strokeIntersectsOffset(points, vector)

    fun isBeyondTolerance(p1: Point, p2: Point, tolerance: Float): Boolean = p1.isBeyondTolerance(p2, tolerance)
}
