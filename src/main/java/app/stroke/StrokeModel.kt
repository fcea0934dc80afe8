/*
 * Wraps an IStroke and reads color, points, id and type from it on each access. The geometry
 * starts null and is assigned later.
 */
package app.stroke

import app.shape.StrokeRenderer
import com.vallenix.horizon.live.classroom.stroke.data.IStroke
import com.vallenix.horizon.live.classroom.stroke.data.StrokeType
import com.vallenix.horizon.live.classroom.stroke.data.WidthPoint

class StrokeModel(
    val stroke: IStroke
) : StrokeModelBase() {

    val color: Int get() = stroke.color2
    /**
     * The element type is not checked here, so a wrong element type only fails while iterating.
     */
    @Suppress("UNCHECKED_CAST")
    val points: Iterable<WidthPoint> get() = stroke.points as Iterable<WidthPoint>

    override val strokeId: Long get() = stroke.strokeId

    override val strokeType: StrokeType get() = stroke.strokeType

    override var geometry: StrokeRenderer? = null

    /**
     * Computed once at construction. Only erase and lasso strokes keep their related ids, and all
     * other types get null.
     */
    val relatedStrokeIds = when (strokeType) {
        StrokeType.ERASE_STROKE, StrokeType.LASSO -> stroke.relatedStrokeIds
        else -> null
    }
}
