/*
 * Mirrors the StrokeColorType protobuf message as a mutable object whose nullable pen color stands
 * for an unset field. fromProto and parseFrom fill it from a message or a byte stream, and toProto
 * and serializeTo turn it back into a message and its bytes.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class StrokeColorType(
    var penColor: Int? = null
) : IProtoData {

    override val typeCode = 0

    fun fromProto(proto: WebRoomProto.StrokeColorType): StrokeColorType {
        // The color is copied only when the message has it, so an absent field leaves any earlier
        // value on this instance in place.
        proto.takeIf { it.hasPenColor() }?.let { penColor = it.penColor }
        return this
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData
            = fromProto(WebRoomProto.StrokeColorType.parseFrom(input))

    override fun serializeTo(output: OutputStream): Int {
        val data = toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    fun toProto(): WebRoomProto.StrokeColorType {
        val builder = WebRoomProto.StrokeColorType.newBuilder()
        // A null color is skipped, so the built message reports hasPenColor as false rather than
        // carrying a default.
        penColor?.let { builder.penColor = it }
        return builder.build()
    }
}
