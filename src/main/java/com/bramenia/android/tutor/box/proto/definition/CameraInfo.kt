/*
 * Holds a camera name and type taken from the WebCameraProto message, converting in both
 * directions through fromProto and toProto, with parseFrom and serializeTo adding stream input and
 * output on top.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class CameraInfo(
    var name: String? = null,
    var type: WebCameraProto.CameraType? = null
) : IProtoData {

    /**
     * Every instance reports a fixed type code of 0.
     */
    override val typeCode: Int
        get() = 0

    fun fromProto(proto: WebCameraProto.CameraInfo): CameraInfo {
        if (proto.hasName()) {
            name = proto.name
        }
        if (proto.hasType()) {
            type = proto.type
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto  = WebCameraProto.CameraInfo.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    /**
     * A null name or type is left off the builder, so the built message reports that field as not
     * present.
     */
    fun toProto(): WebCameraProto.CameraInfo {
        val builder = WebCameraProto.CameraInfo.newBuilder()
        name?.let {
            builder.setName(it)
        }
        type?.let {
            builder.setType(it)
        }
        return builder.build()
    }
}
