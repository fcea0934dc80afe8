/*
 * Moves an optional image content string between AppEngineCaptureFinish and the
 * AEngineCaptureFinish protobuf message. toProto sets the field only when imageContent is
 * non-null, since protobuf builder setters reject null, and fromProto copies it back only when the
 * message reports it present.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.AEngineCaptureFinish
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppEngineCaptureFinish(
    var imageContent: String? = null
): IProtoData {
    override fun serializeTo(output: OutputStream): Int {
        val protoData: AEngineCaptureFinish = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val protoData: AEngineCaptureFinish = AEngineCaptureFinish.parseFrom(input)
        return fromProto(protoData)
    }

    override val typeCode: Int = 101002

    fun toProto(): AEngineCaptureFinish {
        val builder = AEngineCaptureFinish.newBuilder()
        imageContent?.let{
            builder.imageContent = it
        }
        return builder.build()
    }

    fun fromProto(protoData: AEngineCaptureFinish): AppEngineCaptureFinish {
        // An absent field leaves the current imageContent untouched rather than clearing it.
        if (protoData.hasImageContent()) {
            imageContent = protoData.imageContent
        }
        return this
    }
}
