/*
 * Implements StrokeCallback for a shape pad and keeps the pad view and container passed in.
 * onHeader and onClear have empty bodies, and onStroke only reads the stroke's path.
 */
package app.stroke2

import app.shape.Stroke2
import app.shape.StrokeCallback
import app.shape.StrokeHeader
import stroke2.IShapeStrokePadBase

/**
 * 形状笔迹监听
 */
class ShapeStrokeListener(private val shapeStrokePadView: IShapeStrokePadBase, private val shapeStrokeMemoUnitOwner: IStrokePadContainer) : StrokeCallback {

    override fun onHeader(header: StrokeHeader) {
    }

    override fun onStroke(rtStroke: Stroke2) {
        rtStroke.path
    }

    override fun onClear() {

    }
}
