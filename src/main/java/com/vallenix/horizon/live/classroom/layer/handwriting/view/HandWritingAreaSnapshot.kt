package com.vallenix.horizon.live.classroom.layer.handwriting.view

import android.graphics.Bitmap

/**
 * 单个手写区的截图快照。
 */
class HandWritingAreaSnapshot(
    val areaId: String,
    val index: Int,
    val count: Int,
    val strokes: List<*>,
    val bitmap: Bitmap?
)
