/*
 * Reads and writes the WStopCamera protobuf message under a fixed typeCode, copying no fields in
 * either direction.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebStopCamera() : IProtoData {
    @InternalProtoData
    override val typeCode = 1004

    /**
     * The parsed message is ignored and the same instance is returned.
     */
    fun fromProto(proto: WebCameraProto.WStopCamera): WebStopCamera {
        return this
    }

    fun toProto(): WebCameraProto.WStopCamera {
        return WebCameraProto.WStopCamera.newBuilder().also {
        }.build()
    }

    /**
     * Input that does not parse as WStopCamera still throws InvalidProtocolBufferException before
     * fromProto runs.
     */
    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebCameraProto.WStopCamera.parseFrom(input)
        return fromProto(proto)
    }

    /**
     * No fields are set, so nothing is written and the size is 0.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
}
