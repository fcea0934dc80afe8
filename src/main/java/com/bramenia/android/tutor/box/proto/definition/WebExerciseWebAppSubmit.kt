/*
 * Holds an image as a Base64 string plus an image id and converts both to and from the
 * WExerciseWebAppSubmit protobuf message, which parseFrom reads from a stream and serializeTo
 * writes to one.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebBizEventProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebExerciseWebAppSubmit(
    var imageBase64: String? = null,
    var imageId: String? = null
): IProtoData {
    
    override val typeCode: Int = 902

    /**
     * The Base64 text is copied as is, and a null property leaves its field unset rather than
     * empty.
     */
    fun toProto(): WebBizEventProto.WExerciseWebAppSubmit {
        return WebBizEventProto.WExerciseWebAppSubmit.newBuilder().also { builder ->
            imageBase64?.let { builder.imageBase64 = it }
            imageId?.let { builder.imageId = it }
        }.build()
    }
    
    fun fromProto(proto: WebBizEventProto.WExerciseWebAppSubmit): WebExerciseWebAppSubmit {
        if (proto.hasImageBase64()) imageBase64 = proto.imageBase64
        if (proto.hasImageId()) imageId = proto.imageId
        return this
    }
    
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebBizEventProto.WExerciseWebAppSubmit.parseFrom(input))
    }
    
    /**
     * The returned size covers the whole encoded message, Base64 text included.
     */
    override fun serializeTo(output: OutputStream): Int {
        return toProto().also { it.writeTo(output) }.serializedSize
    }
}
