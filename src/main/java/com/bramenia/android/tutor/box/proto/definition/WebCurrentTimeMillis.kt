/*
 * Wraps the field-less protobuf message WCurrentTimeMillis under typeCode 9002, so only the
 * message type carries meaning. Parsing still checks the stream but copies nothing, and
 * serializing writes an empty message.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto.WCurrentTimeMillis
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebCurrentTimeMillis() : IProtoData {
    override val typeCode = 9002
    fun fromProto(proto: WCurrentTimeMillis): WebCurrentTimeMillis {
        return this
    }

    override fun parseFrom(inputStream: InputStream): IProtoData {
        return fromProto(WCurrentTimeMillis.parseFrom(inputStream))
    }

    override fun serializeTo(outputStream: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(outputStream)
        // A fresh message with no fields encodes to zero bytes, so this returns 0.
        return proto.serializedSize
    }

    fun toProto(): WCurrentTimeMillis {
        val builder = WCurrentTimeMillis.newBuilder()
        return builder.build()
    }
}
