/*
 * Forwards every StrokeCallback event unchanged to the StrokeBoard given at construction: header,
 * stroke and clear each call the board's method of the same name with the same argument.
 */
package app.stroke2

import app.shape.Stroke2
import app.shape.StrokeCallback
import app.shape.StrokeHeader
import stroke2.StrokeBoard

/**
 * 手写笔迹监听
 */
class HandwritingStrokeListener(private val handwritingStrokePadView: StrokeBoard) : StrokeCallback {

    override fun onHeader(header: StrokeHeader) {
        handwritingStrokePadView.onHeader(header)
    }

    override fun onStroke(rtStroke: Stroke2) {
        handwritingStrokePadView.onStroke(rtStroke)
    }

    override fun onClear() {
        handwritingStrokePadView.onClear()
    }
}
