/*
 * Wraps the camera capture request, a message with no fields, so this holder carries no data and
 * only supplies its type code and the IProtoData encode and decode hooks. Because of that,
 * serializeTo writes zero bytes.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebCaptureCamera : IProtoData {

    override val typeCode: Int = 1003

    /**
     * The decoded message is not read. Malformed bytes still fail earlier, when parseFrom throws
     * InvalidProtocolBufferException.
     */
    fun fromProto(proto: WebCameraProto.WCaptureCamera): WebCaptureCamera {
        return this
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto: WebCameraProto.WCaptureCamera = WebCameraProto.WCaptureCamera.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto: WebCameraProto.WCaptureCamera = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebCameraProto.WCaptureCamera {
        val builder = WebCameraProto.WCaptureCamera.newBuilder()
        return builder.build()
    }

}
