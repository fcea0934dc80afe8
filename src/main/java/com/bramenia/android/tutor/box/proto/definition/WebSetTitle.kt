/*
 * Wraps a WebUiProto.WSetTitle message, type code 203, whose one field is a NavbarTipInfoProto.
 * fromProto builds the nested object from the nested message and toProto rebuilds the nested
 * message from it.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUiProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebSetTitle(
    var content: NavbarTipInfoProto? = null
): IProtoData {
    fun fromProto(proto: WebUiProto.WSetTitle): WebSetTitle {
        // Without hasContent the default empty nested message would be converted; the check leaves
        // content null instead.
        if (proto.hasContent()) {
            this.content = NavbarTipInfoProto().fromProto(proto.content)
        }
        return this
    }

    override val typeCode = 203

    override fun parseFrom(input: InputStream): IProtoData {
        return WebUiProto.WSetTitle.parseFrom(input).run {
            fromProto(this)
        }
    }

    override fun serializeTo(output: OutputStream): Int {
        return toProto().run {
            writeTo(output)
            serializedSize
        }
    }

    fun toProto(): WebUiProto.WSetTitle {
        val builder = WebUiProto.WSetTitle.newBuilder()

        content?.let {
            // A null content leaves the field out of the built message.
            builder.content = it.toProto()
        }

        return builder.build()
    }
}
