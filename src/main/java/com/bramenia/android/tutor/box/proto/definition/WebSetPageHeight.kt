/*
 * Wraps a WebUiProto.WSetPageHeight message as an IProtoData with type code 206, carrying one
 * optional height. parseFrom decodes a stream and copies present fields through fromProto, and
 * serializeTo goes the other way through toProto, which writes only non-null fields.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUiProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebSetPageHeight(
    var height: Double? = null
): IProtoData {
    fun fromProto(proto: WebUiProto.WSetPageHeight): WebSetPageHeight {
        // The has-check keeps an absent height from being read as 0.0, and leaves any height
        // already on this object as it was.
        if (proto.hasHeight()) {
            this.height = proto.height
        }
        return this
    }

    override val typeCode = 206

    override fun parseFrom(input: InputStream): IProtoData {
        return WebUiProto.WSetPageHeight.parseFrom(input).run {
            fromProto(this)
        }
    }

    override fun serializeTo(output: OutputStream): Int {
        return toProto().run {
            writeTo(output)
            // Returns the size of the message just written; writeTo adds no length prefix, so this
            // equals the bytes emitted.
            serializedSize
        }
    }

    fun toProto(): WebUiProto.WSetPageHeight {
        val builder = WebUiProto.WSetPageHeight.newBuilder()

        height?.let {
            builder.height = it
        }

        return builder.build()
    }
}
