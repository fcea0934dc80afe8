/*
 * Immutable whiteboard shape record holding the proto type, version, paths and rotation; toString
 * prints all four fields under the label Shape.
 */
package app.whiteboard.shape

import com.vallenix.horizon.live.classroom.common.proto.`CommonProto$ShapeType` as ShapeType

/**
 * 图形处理相关
 */
data class ShapeInfo(
        val type: ShapeType,
        val shapeVersion: Float,
        val paths: List<Any?>,
        val shapeRotation: List<Any?>
) {
    override fun toString(): String =
        "Shape(type=$type, shapeVersion=$shapeVersion, paths=$paths, shapeRotation=$shapeRotation)"

    companion object
}
