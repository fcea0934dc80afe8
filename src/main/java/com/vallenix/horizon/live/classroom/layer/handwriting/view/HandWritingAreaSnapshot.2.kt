package com.vallenix.horizon.live.classroom.layer.handwriting.view

import android.graphics.Bitmap

/**
 * One entry per answer pad. Zero width and height, no strokes and a null bitmap mark a pad that
 * was never measured.
 */
data class HandWritingAreaSnapshot(
    val areaId: String,
    val width: Int,
    val height: Int,
    val strokes: List<*>,
    val bitmap: Bitmap?
)
