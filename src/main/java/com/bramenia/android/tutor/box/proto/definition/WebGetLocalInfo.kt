/*
 * Wraps a field-less protobuf request under type code 509; parseFrom decodes the stream and
 * returns this same instance via fromProto, and serializeTo writes the empty message from toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebGetLocalInfo : IProtoData {
    override val typeCode: Int = 509

    fun fromProto(proto: WebRoomProto.WGetLocalInfo): WebGetLocalInfo {
        return this
    }

    fun toProto(): WebRoomProto.WGetLocalInfo {
        val builder = WebRoomProto.WGetLocalInfo.newBuilder()
        return builder.build()
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.WGetLocalInfo.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        // This is 0 here, since the freshly built message carries no fields.
        return proto.serializedSize
    }
}
