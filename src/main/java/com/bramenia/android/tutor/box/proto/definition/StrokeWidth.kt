/*
 * Holds the width of the StrokeWidth protobuf message, using null for an unset width. Reading goes
 * through fromProto or parseFrom, and writing goes through toProto and serializeTo, which writes
 * the encoded message and returns its size in bytes.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class StrokeWidth(
    var width: Float? = null
) : IProtoData {

    override val typeCode = 0

    fun fromProto(proto: WebRoomProto.StrokeWidth): StrokeWidth {
        // A present width of 0.0 is still copied, because the check is hasWidth and not the value
        // itself.
        proto.takeIf { it.hasWidth() }?.let { width = it.width }
        return this
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData
            = fromProto(WebRoomProto.StrokeWidth.parseFrom(input))

    override fun serializeTo(output: OutputStream): Int {
        val data = toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    fun toProto(): WebRoomProto.StrokeWidth {
        val builder = WebRoomProto.StrokeWidth.newBuilder()
        width?.let { builder.width = it }
        return builder.build()
    }
}
