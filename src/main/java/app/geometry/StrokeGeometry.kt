/*
 * Plane-geometry helpers on Point, used to hit-test strokes: translation, distance, rectangle
 * containment and segment intersection. segmentsIntersect is the core test. pathsIntersect runs it
 * over every pair of consecutive-point segments from two polylines. lineIntersectsRect runs it
 * against the four rectangle edges. strokeIntersectsOffset shifts a stroke's pen points by a
 * vector before testing them against another path. All functions are pure and share no state.
 */
package app.geometry

import com.vallenix.horizon.live.classroom.stroke.data.IStroke
import com.vallenix.horizon.live.classroom.stroke.data.Point
import com.vallenix.horizon.live.classroom.stroke.data.Vector
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

fun Point.translate(vector: Vector): Point = Point(x + vector.x, y + vector.y)

operator fun Point.plus(vector: Vector): Point = translate(vector)

/**
 * Euclidean distance, so (0,0) to (3,4) gives sqrt(9 + 16) = 5.
 */
fun Point.distance(other: Point): Float {
    val dx = x - other.x
    val dy = y - other.y
    return sqrt(dx * dx + dy * dy)
}

fun Point.isPointInRect(
    top1: Float,
    bottom1: Float,
    left1: Float,
    right1: Float,
): Boolean {
    // Bounds are normalized with min/max, so callers may pass each pair in either order; ranges
    // are inclusive, so a point on the border counts as inside.
    val top = min(top1, bottom1)
    val bottom = max(top1, bottom1)
    val left = min(left1, right1)
    val right = max(left1, right1)
    return x in left..right && y in top..bottom
}

fun IStroke.strokeIntersectsOffset(points0: List<Point>, vector: Vector): Boolean {
    // Every pen point is shifted by vector before the test; the !! throws NullPointerException if
    // the iterable yields a null element.
    val shiftPoints = toPenPointIterable().toList().map { it!!.translate(vector) }
    return pathsIntersect(shiftPoints, points0)
}

// 包围盒快速排斥后做跨立检验，判断线段 p1p2 与 p3p4 是否相交
fun segmentsIntersect(
    p1: Point,
    p2: Point,
    p3: Point,
    p4: Point,
): Boolean {
    // Bounding-box rejection: if the two segments' boxes do not overlap on either axis, they
    // cannot meet, and the cross products are skipped.
    if (min(p1.x, p2.x) > max(p3.x, p4.x) ||
        min(p1.y, p2.y) > max(p3.y, p4.y) ||
        max(p1.x, p2.x) < min(p3.x, p4.x) ||
        max(p1.y, p2.y) < min(p3.y, p4.y)
    ) {
        return false
    }

    // d1 and d2 are cross products telling which side of line p1p2 the points p3 and p4 fall on;
    // d3 and d4 do the same for p1 and p2 against line p3p4.
    val d1 = (p2.x - p1.x) * (p3.y - p1.y) - (p2.y - p1.y) * (p3.x - p1.x)
    val d2 = (p2.x - p1.x) * (p4.y - p1.y) - (p2.y - p1.y) * (p4.x - p1.x)
    val d3 = (p4.x - p3.x) * (p1.y - p3.y) - (p4.y - p3.y) * (p1.x - p3.x)
    val d4 = (p4.x - p3.x) * (p2.y - p3.y) - (p4.y - p3.y) * (p2.x - p3.x)

    // Each segment must straddle the other's line, or touch it where a product is zero; for
    // p1(0,0), p2(2,2), p3(0,2), p4(2,0), d1 = 4, d2 = -4, d3 = -4 and d4 = 4, so both products
    // are -16 and the result is true.
    return d1 * d2 <= 0 && d3 * d4 <= 0
}

fun pathsIntersect(path1: List<Point>, path2: List<Point>): Boolean {
    // A path with fewer than two points has no segment, so it never intersects; otherwise all
    // segment pairs are compared and the first hit returns.
    if (path1.size < 2 || path2.size < 2) return false
    for (i in 1 until path1.size) {
        for (j in 1 until path2.size) {
            if (segmentsIntersect(path1[i - 1], path1[i], path2[j - 1], path2[j])) {
                return true
            }
        }
    }
    return false
}

fun lineIntersectsRect(
    p1: Point,
    p2: Point,
    top: Float,
    bottom: Float,
    left: Float,
    right: Float,
): Boolean {
    // The first four calls catch a segment crossing an edge; the last clause catches a segment
    // lying wholly inside the rectangle, which touches no edge.
    return segmentsIntersect(p1, p2, Point(left, top), Point(right, top)) ||
            segmentsIntersect(p1, p2, Point(left, bottom), Point(right, bottom)) ||
            segmentsIntersect(p1, p2, Point(left, top), Point(left, bottom)) ||
            segmentsIntersect(p1, p2, Point(right, top), Point(right, bottom)) ||
            (p1.isPointInRect(top, bottom, left, right) && p2.isPointInRect(
                top, bottom, left, right
            ))
}

/**
 * This is a per-axis test, not Euclidean distance, and the comparison is strict; with tolerance 5,
 * offsets (3,6) and (5,0) both return true, while (3,4) returns false.
 */
fun Point.isBeyondTolerance(point2: Point, tolerance: Float): Boolean {
    return !(abs(x - point2.x) < tolerance &&
            abs(y - point2.y) < tolerance)
}
