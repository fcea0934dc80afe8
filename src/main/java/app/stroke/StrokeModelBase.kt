/*
 * Base type for whiteboard stroke models. Equality and hashing use strokeId only, so models of
 * different subclasses with the same id count as equal in sets and maps. fromStroke picks the
 * subclass from the stroke's type.
 */
package app.stroke

import app.geometry2.DEFAULT_SHAPE as defaultShape
import app.shape.StrokeRenderer
import app.whiteboard.shape.ShapeInfo as Shape
import com.vallenix.horizon.live.classroom.stroke.data.IStroke
import com.vallenix.horizon.live.classroom.stroke.data.StrokeType

abstract class StrokeModelBase {

    abstract val strokeId: Long

    abstract val geometry: StrokeRenderer?

    abstract val strokeType: StrokeType

    override fun equals(other: Any?): Boolean =
        other is StrokeModelBase && other.strokeId == strokeId

    override fun hashCode(): Int = strokeId.hashCode()

    companion object {
        fun fromStroke(stroke: IStroke): StrokeModelBase {
            return when (stroke.strokeType) {
                StrokeType.SHAPE -> ShapeStrokeModel(
                    strokeId = stroke.strokeId,
                    shape = stroke.resolveShape(),
                    isEdit = false
                )
                // An edit model takes its target's id. For example, relatedStrokeIds [42, 7] gives
                // strokeId 42, which makes it equal to the model of shape 42 so it can replace
                // that model.
                StrokeType.EDIT_SHAPE -> {
                    // 编辑图形时以第一个关联笔迹作为目标
                    val targetId = stroke.relatedStrokeIds.getOrNull(0)
                    // With no related ids, the model keeps the stroke's own id and uses the
                    // default shape, because there is no target to edit.
                    if (targetId == null) {
                        ShapeStrokeModel(
                            strokeId = stroke.strokeId,
                            shape = defaultShape,
                            isEdit = true
                        )
                    } else {
                        ShapeStrokeModel(
                            strokeId = targetId,
                            shape = stroke.resolveShape(),
                            isEdit = true
                        )
                    }
                }
                else -> StrokeModel(stroke)
            }
        }

        // A stroke without shape data falls back to the default shape rather than failing.
        private fun IStroke.resolveShape(): Shape = shape ?: defaultShape
    }
}
