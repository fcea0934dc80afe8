/*
 * Wraps a field-less protobuf request under type code 800 as IProtoData; parseFrom decodes the
 * stream and returns this instance through fromProto, and serializeTo writes the empty toProto
 * message.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebGetMicCount : IProtoData {
    override val typeCode: Int = 800

    fun fromProto(proto: WebDeviceInfoProto.WGetMicCount): WebGetMicCount {
        return this
    }

    fun toProto(): WebDeviceInfoProto.WGetMicCount {
        val builder = WebDeviceInfoProto.WGetMicCount.newBuilder()
        return builder.build()
    }

    /**
     * The protobuf parser reads the stream to its end, so the input must hold only this message.
     */
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebDeviceInfoProto.WGetMicCount.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
}
