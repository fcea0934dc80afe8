/*
 * Snapshot of strokes per answer area, plus the current pad and its scroll ratio.
 */
package com.vallenix.horizon.handwriting

import com.vallenix.horizon.live.classroom.stroke.data.StrokeData

data class HandWritingContent(
    val strokesByAreaId: Map<String, List<StrokeData>>,
    val currentStrokePadAreaId: String,
    val currentStrokePadScrollYRatio: Float,
)
