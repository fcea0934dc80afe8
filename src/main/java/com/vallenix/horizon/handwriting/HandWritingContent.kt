package com.vallenix.horizon.handwriting

/**
 * Handed to the view model in show() and read back once through takePendingContent.
 */
data class HandWritingContent(
    val strokesByAreaId: Map<String, List<Stroke>>,
    val currentStrokePadAreaId: String,
    val currentStrokePadScrollYRatio: Float,
)
