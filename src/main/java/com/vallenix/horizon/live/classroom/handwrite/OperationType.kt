package com.vallenix.horizon.live.classroom.handwrite

/**
 * Kinds of board operation: pencil stroke, eraser stroke, clear screen.
 */
enum class OperationType {
    PENCIL, // 铅笔
    ERASER, // 擦笔
    CLEAR, // 清屏
}
