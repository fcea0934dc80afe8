/*
 * Maps a WebUiProto.WSetRightButton message, type code 205, to and from an object whose only field
 * is a nested NavbarTipInfoProto. Reading goes parseFrom then fromProto, which builds the nested
 * object from the nested message; writing goes toProto then serializeTo.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUiProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebSetRightButton(
    var content: NavbarTipInfoProto? = null
): IProtoData {
    fun fromProto(proto: WebUiProto.WSetRightButton): WebSetRightButton {
        if (proto.hasContent()) {
            // A new NavbarTipInfoProto is made for each present content, replacing any earlier one
            // instead of merging into it.
            this.content = NavbarTipInfoProto().fromProto(proto.content)
        }
        return this
    }

    override val typeCode = 205

    override fun parseFrom(input: InputStream): IProtoData {
        return WebUiProto.WSetRightButton.parseFrom(input).run {
            fromProto(this)
        }
    }

    override fun serializeTo(output: OutputStream): Int {
        return toProto().run {
            writeTo(output)
            serializedSize
        }
    }

    fun toProto(): WebUiProto.WSetRightButton {
        val builder = WebUiProto.WSetRightButton.newBuilder()

        content?.let {
            // The nested object converts itself through its own toProto; a null content leaves the
            // field unset.
            builder.content = it.toProto()
        }

        return builder.build()
    }
}
