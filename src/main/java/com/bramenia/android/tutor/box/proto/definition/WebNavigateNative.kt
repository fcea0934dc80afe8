/*
 * Moves a native navigation target string between this object and its protobuf message under
 * typeCode 405. toProto sets nativeUrl only when it is non-null, and fromProto copies it back only
 * when the field is present.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WNavigateNative
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebNavigateNative (var nativeUrl: String? = null) : IProtoData {
    override val typeCode: Int = 405
    override fun serializeTo(output: OutputStream): Int {
        val bytes = toProto()
        bytes.writeTo(output)
        return bytes.serializedSize
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        // Malformed input throws InvalidProtocolBufferException here, before fromProto runs, so no
        // field of this object has changed when it throws.
        val bytes = WNavigateNative.parseFrom(input)
        return fromProto(bytes)
    }

    fun fromProto(proto: WNavigateNative): WebNavigateNative {
        if (proto.hasNativeUrl()){
            nativeUrl = proto.getNativeUrl()
        }
        return this
    }

    fun toProto(): WNavigateNative {
        return WNavigateNative.newBuilder()
                .apply {
                    // The string is passed through as it is, with no check of its format at this
                    // point.
                    this@WebNavigateNative.nativeUrl?.let { setNativeUrl(it) }
                }
        .build()
    }
}
