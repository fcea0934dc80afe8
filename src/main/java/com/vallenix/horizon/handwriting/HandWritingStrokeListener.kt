package com.vallenix.horizon.handwriting

import com.vallenix.horizon.live.classroom.stroke.data.StrokeData

/**
 * Hears the board: each finished pen stroke with its pad's area id and how far down the pad it
 * reached (0 at the top, 1 at the bottom), and the user's submit.
 */
interface HandWritingStrokeListener {
    fun onStroke(areaId: String, stroke: StrokeData, progress: Float)

    fun onClickSubmit()
}
