package com.vallenix.horizon.live.classroom.handwrite

import kotlin.math.hypot

/**
 * Packs the script board's strokes as [HandwritingData] and back. The points stay in the board's
 * pixels, with the board's size as the data's size.
 */
object MyHandwritingData {

    /**
     * Drops the points that lie less than 1 dp ([scale] px) from the last kept one; a stroke's first
     * and last points stay. Empty strokes are left out.
     */
    fun simplifyStrokes(strokes: List<RoomTrack>, width: Int, height: Int, scale: Float): HandwritingData {
        val tracks = strokes.filter { it.pointList.isNotEmpty() }.map { track ->
            val points = track.pointList
            val kept = mutableListOf(points.first())
            for (point in points.drop(1).dropLast(1)) {
                if (hypot(point.x - kept.last().x, point.y - kept.last().y) >= scale) {
                    kept += point
                }
            }
            if (points.size > 1) {
                kept += points.last()
            }
            RoomTrack(track.penType, kept)
        }
        return HandwritingData(width, height, tracks)
    }

    /** The strokes of [data], as the board takes them. */
    fun toStrokeArrays(data: HandwritingData): List<RoomTrack> = data.trackList
}
