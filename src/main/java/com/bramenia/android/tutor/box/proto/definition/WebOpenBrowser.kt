/*
 * Holds the optional URL of a WOpenBrowser protobuf message under type code 411, converting it
 * through fromProto and toProto. parseFrom and serializeTo wrap those two conversions around a
 * stream.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WOpenBrowser
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebOpenBrowser(
    var url: String? = null
) : IProtoData {
    override val typeCode: Int = 411

    fun fromProto(proto: WOpenBrowser): WebOpenBrowser {
        if (proto.hasUrl()) {
            this.url = proto.url
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WOpenBrowser.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)

        // The returned count is the encoded size of the message just written, with no length
        // prefix.
        return proto.serializedSize
    }

    fun toProto(): WOpenBrowser {
        val builder = WOpenBrowser.newBuilder()

        this.url?.let { builder.setUrl(it) }
        return builder.build()
    }
}
