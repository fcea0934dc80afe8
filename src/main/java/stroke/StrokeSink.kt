/*
 * Points are added until finish; draw renders what is held, and release frees its GL buffers.
 */
package stroke

import com.vallenix.horizon.live.classroom.stroke.data.WidthPoint
import render.gl.GlCanvas

/**
 * A stroke being built from points: it takes points, is finished once, draws onto the GL canvas and
 * releases its GL buffers.
 */
interface StrokeSink {
    fun addPoint(point: WidthPoint)

    fun finish()

    fun draw(canvas: GlCanvas)

    fun release()
}
