/*
 * Converts between the StrokeInsertShapeType protobuf message and a holder whose single nullable
 * type field marks the enum as set or unset. parseFrom decodes a stream into this same instance
 * and returns it, so the result is the object it was called on, not a new one.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class StrokeInsertShapeType(
    var type: WebRoomProto.StrokeInsertShapeType.Type? = null
) : IProtoData {

    override val typeCode = 0

    fun fromProto(proto: WebRoomProto.StrokeInsertShapeType): StrokeInsertShapeType {
        // type is read only when hasType is true; otherwise the field keeps what it held before.
        proto.takeIf { it.hasType() }?.let { type = it.type }
        return this
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData
            = fromProto(WebRoomProto.StrokeInsertShapeType.parseFrom(input))

    override fun serializeTo(output: OutputStream): Int {
        val data = toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    fun toProto(): WebRoomProto.StrokeInsertShapeType {
        val builder = WebRoomProto.StrokeInsertShapeType.newBuilder()
        // Leaving type null produces an empty message.
        type?.let { builder.type = it }
        return builder.build()
    }
}
