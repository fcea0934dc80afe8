package com.vallenix.horizon.live.classroom.layer.handwriting.vm

enum class StrokeMode {
    /**
     * Selecting a pad keeps DISABLE instead of resetting to PEN.
     */
    DISABLE,  // 什么都画不了
    PEN,      // 画笔
    ERASER    // 橡皮
}
