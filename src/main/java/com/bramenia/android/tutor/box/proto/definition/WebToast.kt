/*
 * Carries one optional text content as message type 201. parseFrom fills this instance from the
 * stream and returns it, and serializeTo writes the built message and returns its encoded size in
 * bytes.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUiProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebToast(
    var content: String? = null

) : IProtoData {

    override val typeCode: Int = 201

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebUiProto.WToast.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val toProto = toProto()
        toProto.writeTo(output)
        return toProto.serializedSize
    }

    fun fromProto(proto: WebUiProto.WToast) = apply {
        if (proto.hasContent()) {
            content = proto.content
        }
    }

    fun toProto(): WebUiProto.WToast {
        val builder = WebUiProto.WToast.newBuilder()
        // A null content leaves the field unset rather than writing an empty string.
        content?.let {
            builder.content = it
        }
        return builder.build()
    }
}
