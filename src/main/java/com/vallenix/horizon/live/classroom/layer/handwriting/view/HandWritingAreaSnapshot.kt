package com.vallenix.horizon.live.classroom.layer.handwriting.view

import android.graphics.Bitmap

/**
 * 单个手写区的截图快照。
 *
 * One entry per answer pad. Zero width and height, no strokes and a null bitmap mark a pad that
 * was never measured.
 */
data class HandWritingAreaSnapshot(
    val areaId: String,
    val viewWidth: Int,
    val viewHeight: Int,
    val strokes: List<*>,
    val bitmap: Bitmap?
)
