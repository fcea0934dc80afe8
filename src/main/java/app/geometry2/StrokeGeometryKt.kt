/*
 * Turns whiteboard shape paths into sampled point lists divided down by a fixed width and height,
 * and tests whether a stroke's points hit a painter's shapes. hitTestStroke walks each shape,
 * hitTestPath walks each contour of its path, and hitTestContour picks a region test for closed
 * contours or a sampled-polyline intersection for open ones. Stroke points and the offset vector
 * share the divided-down units, and regionContainsAny multiplies them back up to pixel
 * coordinates.
 */
package app.geometry2

import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.graphics.Region

import com.vallenix.horizon.live.classroom.common.proto.`CommonProto$ShapeType` as ShapeType
import com.vallenix.horizon.live.classroom.stroke.data.Point
import com.vallenix.horizon.live.classroom.stroke.data.Vector

import app.geometry.pathsIntersect
import app.geometry.plus
import app.shape.ShapePainter
import app.whiteboard.shape.ShapeInfo

val DEFAULT_SHAPE = ShapeInfo(
    type = ShapeType.Line,
    shapeVersion = 1f,
    shapeRotation = emptyList(),
    paths = emptyList(),
)

/**
 * Joins the samples of every path in order, skipping entries of paths that are not a Path; a
 * shapeVersion above 1 gives an empty list.
 */
fun ShapeInfo.sampleShape(): List<Point> {
    if (shapeVersion > 1f) return emptyList()
    toShapeModel()
    return buildList {
        for (path in paths) {
            val samples = samplePath(PathMeasure(path as? Path ?: continue, false))
            for (pt in samples) {
                add(pt)
            }
        }
    }
}

/**
 * Reads width, height and angle from the first three rotation entries, so [0.5, 0.5, π] gives
 * width 526.5, height 394.5 and angle 180; fewer than three entries gives null.
 */
fun ShapeInfo.toShapeModel(): ShapeModel? {
    return if (shapeRotation.size >= 3) {
        val width = scaleWidth((shapeRotation[0] as Number).toFloat())
        val height = scaleHeight((shapeRotation[1] as Number).toFloat())
        val angle = radiansToDegrees((shapeRotation[2] as Number).toFloat())
        ShapeModel(angle = angle, width = width, height = height)
    } else null
}

/**
 * Returns true at the first shape whose path is hit; a shape with a non-null stroke uses the
 * any-point-inside rule for its closed contours.
 */
fun ShapePainter.hitTestStroke(other: List<Point>, offsetVector: Vector): Boolean {
    for (item in shapes) {
        val matched = hitTestPath(item.path, other, offsetVector, autoCircle = item.stroke != null)
        if (matched) return true
    }
    return false
}

fun samplePath(
    measure: PathMeasure,
    step: Float = 4f,
    width: Int = 1053,
    height: Int = 789,
): List<Point> {
    val points = mutableListOf<Point>()
    val arr = FloatArray(2)
    var distance = 0f
    // Distances run from 0 while they are at most the length, so length 10 with step 4 samples 0,
    // 4 and 8; the end point is included only when the length is a multiple of step, and a
    // zero-length path still gives one point.
    while (distance <= measure.length) {
        measure.getPosTan(distance, arr, null)
        points.add(Point(arr[0] / width, arr[1] / height))
        distance += step
    }
    return points
}

fun hitTestPath(path: Path, other: List<Point>, offsetVector: Vector, autoCircle: Boolean): Boolean {
    val measure = PathMeasure(path, false)
    // PathMeasure starts on the first contour, so that contour is tested before nextContour
    // advances.
    if (hitTestContour(path, measure, other, offsetVector, autoCircle)) return true
    while (measure.nextContour()) {
        if (hitTestContour(path, measure, other, offsetVector, autoCircle)) return true
    }
    return false
}

fun hitTestContour(
    path: Path,
    measure: PathMeasure,
    other: List<Point>,
    offsetVector: Vector,
    autoCircle: Boolean,
): Boolean {
    return if (measure.isClosed) {
        regionContainsAny(path, other, offsetVector, anyPointInside = autoCircle)
    } else {
        hitTestSampled(measure, other, offsetVector)
    }
}

fun hitTestSampled(measure: PathMeasure, other: List<Point>, offsetVector: Vector): Boolean {
    val sampled = samplePath(measure)
    val translated = buildList {
        for (p in sampled) {
            add(p + offsetVector)
        }
    }
    return pathsIntersect(translated, other)
}

fun radiansToDegrees(value: Float): Float = (value / Math.PI * 180.0).toFloat()

fun scaleWidth(value: Float): Float = value * 1053

fun scaleHeight(value: Float): Float = value * 789

fun regionContainsAny(
    path: Path,
    other: List<Point>,
    offsetVector: Vector,
    width: Int = 1053,
    height: Int = 789,
    anyPointInside: Boolean = false,
): Boolean {
    val bounds = RectF()
    path.computeBounds(bounds, true)
    val region = Region()
    region.setPath(
        path,
        Region(
            bounds.left.toInt(),
            bounds.top.toInt(),
            bounds.right.toInt(),
            bounds.bottom.toInt(),
        ),
    )
    // The offset is in divided-down units, so it is multiplied by width and height to move the
    // pixel region.
    region.translate((offsetVector.x * width).toInt(), (offsetVector.y * height).toInt())

    val scaled = other.map { Point(it.x * width, it.y * height) }
    // Both rules give false for an empty point list.
    return if (anyPointInside) {
        scaled.isNotEmpty() && scaled.any { region.contains(it.x.toInt(), it.y.toInt()) }
    } else {
        // Points both inside and outside the region: the stroke crosses its border.
        scaled.any { region.contains(it.x.toInt(), it.y.toInt()) } &&
            scaled.any { point -> !region.contains(point.x.toInt(), point.y.toInt()) }
    }
}
