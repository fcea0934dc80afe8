/*
 * Converts the camera capture result between a Kotlin holder and the generated
 * WCaptureCameraCallback protobuf class, carrying a success flag and the image content as a
 * string. parseFrom decodes bytes and copies present fields onto this instance. serializeTo
 * encodes only the non-null properties and returns the encoded byte count.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebCaptureCameraCallback(
    var result: Boolean? = null,
    var imageContent: String? = null
) : IProtoData {

    // Never assigned a specific code; stays at the default value
    override val typeCode: Int = 0

    /**
     * A message that carries result but no imageContent leaves imageContent at its prior value,
     * which is null on a fresh instance.
     */
    fun fromProto(proto: WebCameraProto.WCaptureCameraCallback): WebCaptureCameraCallback {
        if (proto.hasResult()) {
            result = proto.result
        }
        if (proto.hasImageContent()) {
            imageContent = proto.imageContent
        }
        return this
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto: WebCameraProto.WCaptureCameraCallback = WebCameraProto.WCaptureCameraCallback.parseFrom(input)
        return fromProto(proto)
    }

    /**
     * serializedSize matches what writeTo just wrote, so the returned count is the exact payload
     * length.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto: WebCameraProto.WCaptureCameraCallback = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebCameraProto.WCaptureCameraCallback {
        val builder = WebCameraProto.WCaptureCameraCallback.newBuilder()
        result?.also {
            builder.setResult(it)
        }
        imageContent?.also {
            builder.setImageContent(it)
        }
        return builder.build()
    }

}
