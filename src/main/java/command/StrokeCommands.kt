/*
 * Produces stroke objects for the pad. newStroke stamps each stroke with the next id from a
 * process-wide counter that starts at 1. pen and erase fill an existing stroke in place and return
 * that same object. clear, undo and redo each draw a fresh id from the same counter.
 */
package command

import app.classroom.stroke.toWidthPoint
import com.vallenix.horizon.live.classroom.stroke.data.Point
import com.vallenix.horizon.live.classroom.stroke.data.Stroke2
import com.vallenix.horizon.live.classroom.stroke.data.StrokeType
import java.util.concurrent.atomic.AtomicLong

/**
 * Builds the stroke commands that a stroke pad manager takes through addStroke: pen and erase strokes
 * on a stroke made by [newStroke] (each with its own id), and clear, undo and redo.
 */
object StrokeCommands {
    /**
     * AtomicLong keeps ids unique when strokes are created from several threads.
     */
    private val nextId = AtomicLong(1)

    fun newStroke(): Stroke2 = Stroke2().apply { strokeId = nextId.getAndIncrement() }

    /** The points are copied, as the pad reuses its list. */
    fun pen(stroke: Stroke2, points: List<Point>, color: Int): Stroke2 = stroke.apply {
        strokeType = StrokeType.PEN
        this.color = color
        this.points = points.map { it.toWidthPoint() }
    }

    fun erase(stroke: Stroke2, strokeIds: List<Long>): Stroke2 = stroke.apply {
        strokeType = StrokeType.ERASE_STROKE
        // toList copies the ids, so later changes to the caller's list do not reach the stroke.
        relatedStrokeIds = strokeIds.toList()
    }

    fun clear(): Stroke2 = command(StrokeType.CLEAR_SCREEN)

    fun undo(): Stroke2 = command(StrokeType.UNDO)

    fun redo(): Stroke2 = command(StrokeType.REDO)

    private fun command(type: StrokeType): Stroke2 = newStroke().apply { strokeType = type }
}
