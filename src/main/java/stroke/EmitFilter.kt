/*
 * A point is drawn only when shouldEmit returns true for it.
 */
package stroke

import com.vallenix.horizon.live.classroom.stroke.data.WidthPoint

/**
 * Chooses which smoothed points a stroke draws.
 */
interface EmitFilter {
    fun shouldEmit(point: WidthPoint): Boolean
}
