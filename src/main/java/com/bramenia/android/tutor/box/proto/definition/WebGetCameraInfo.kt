/*
 * Represents a field-less protobuf request under type code 1001; parseFrom decodes the stream and
 * then returns this instance through fromProto, and serializeTo writes the empty toProto message.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebGetCameraInfo : IProtoData {
    override val typeCode: Int = 1001

    fun fromProto(proto: WebCameraProto.WGetCameraInfo): WebGetCameraInfo {
        return this
    }

    fun toProto(): WebCameraProto.WGetCameraInfo {
        val builder = WebCameraProto.WGetCameraInfo.newBuilder()
        return builder.build()
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebCameraProto.WGetCameraInfo.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        // The returned size is 0 because the built message has no fields set.
        return proto.serializedSize
    }
}
