/*
 * The contract strokes draw through. Both methods take the stroke's float buffer and colour, and
 * fadeStroke also takes a point range and the distances that bound the fade.
 */
package render

import render.gl.Color4
import render.gl.CountedBuffer

/**
 * What a stroke draws itself onto: solid points, or points that fade in between two distances
 * along the stroke.
 */
interface GlStrokeRenderer {
    fun addPoints(points: CountedBuffer, color: Color4)

    fun fadeStroke(
        points: CountedBuffer, color: Color4,
        pointStart: Int, pointEnd: Int,
        fadingStartDistance: Float, fadingEndDistance: Float
    )
}
