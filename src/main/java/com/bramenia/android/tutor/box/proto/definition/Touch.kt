/*
 * Wraps the Touch message: a nullable Point and a touch type enum. The point is converted through
 * Point's own fromProto and toProto, so Touch handles only the nesting and leaves the point's
 * fields to Point.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class Touch(
    var point: Point? = null,
    var type: WebRoomProto.Touch.Type? = null
) : IProtoData {

    override val typeCode = 10517

    fun fromProto(proto: WebRoomProto.Touch): Touch {
        // A fresh Point replaces any earlier one instead of merging into it.
        proto.takeIf { it.hasPoint() }?.let { point = Point().fromProto(it.point) }
        proto.takeIf { it.hasType() }?.let { type = it.type }
        return this
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData
            = fromProto(WebRoomProto.Touch.parseFrom(input))

    override fun serializeTo(output: OutputStream): Int {
        val data = toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    fun toProto(): WebRoomProto.Touch {
        val builder = WebRoomProto.Touch.newBuilder()
        // The point is rebuilt into its message on every toProto call, so later changes to point
        // show up in the next build.
        point?.let { builder.point = it.toProto() }
        type?.let { builder.type = it }
        return builder.build()
    }
}
