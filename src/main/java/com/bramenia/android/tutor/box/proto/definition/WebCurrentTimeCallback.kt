/*
 * Carries an optional time string between this object and the protobuf message
 * WCurrentTimeCallback. parseFrom loads the string into this instance and serializeTo writes it
 * out.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto.WCurrentTimeCallback
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebCurrentTimeCallback(
    var time: String? = null
) : IProtoData {
    override val typeCode = 0
    fun fromProto(proto: WCurrentTimeCallback): WebCurrentTimeCallback {
        if (proto.hasTime()) {
            time = proto.time
        }
        return this
    }

    override fun parseFrom(inputStream: InputStream): IProtoData {
        // Protobuf's stream parser reads to the end of the stream and throws on malformed bytes.
        // Fields missing from the message keep their earlier values here.
        return fromProto(WCurrentTimeCallback.parseFrom(inputStream))
    }

    override fun serializeTo(outputStream: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(outputStream)
        return proto.serializedSize
    }

    fun toProto(): WCurrentTimeCallback {
        val builder = WCurrentTimeCallback.newBuilder()
        if (time != null) {
            builder.time = time
        }
        return builder.build()
    }
}
