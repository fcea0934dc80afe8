/*
 * Declares the pad's three modes and the callback through which a drawable pad reports pen
 * gestures as point streams and eraser gestures as lists of erased stroke ids.
 */
package com.vallenix.horizon.live.classroom.stroke.tutorial.drawablestrokepad

import com.vallenix.horizon.live.classroom.stroke.data.Point

/**
 * 可绘制批注板接口
 */
interface IDrawableStrokePad {

    /**
     * 批注板模式
     */
    enum class Mode {
        DISABLE,
        PEN,
        ERASER,
    }

    /**
     * 书写板的回调
     */
    interface DrawPadCallback {
        fun onPenStart()
        /**
         *
         * @param point Point 笔画点的位置,x和y都在[0,1]
         */
        fun onPenPoint(point: Point)
        fun onPenEnd(points: List<Point>)
        fun onEraseStart()
        fun onEraseEnd(strokeIds: List<Long>)
    }
}
