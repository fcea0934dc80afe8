/*
 * A stroke model for a shape. Its type is EDIT_SHAPE or SHAPE depending on isEdit, and its
 * geometry is a ShapePainter built once from the shape.
 */
package app.stroke

import app.shape.ShapePainter
import app.whiteboard.shape.ShapeInfo as Shape
import com.vallenix.horizon.live.classroom.stroke.data.StrokeType

class ShapeStrokeModel(
    override val strokeId: Long,
    shape: Shape,
    isEdit: Boolean
) : StrokeModelBase() {

    override val strokeType = if (isEdit) StrokeType.EDIT_SHAPE else StrokeType.SHAPE

    override val geometry = ShapePainter(shape)
}
