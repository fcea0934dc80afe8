/*
 * Converts a set-left-button request, whose only field is a NavbarTipInfoProto, to and from its
 * protobuf message. Both directions hand the nested content to NavbarTipInfoProto's fromProto and
 * toProto, so this class only decides whether the field is present.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUiProto
import com.vallenix.tutor.live.jsinterface.proto.java.WebUiProto.WSetLeftButton
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 *  设置左侧按钮
 */
class WebSetLeftButton(
    var content: NavbarTipInfoProto? = null
): IProtoData {
    override val typeCode: Int = 204

    fun fromProto(proto: WSetLeftButton): WebSetLeftButton {
        if (proto.hasContent()) {
            // Replaces content with a new NavbarTipInfoProto built from the message rather than
            // updating the existing object.
            this.content = NavbarTipInfoProto().fromProto(proto.content)
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData = fromProto(WebUiProto.WSetLeftButton.parseFrom(input))

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WSetLeftButton {
        val innerBuilder = WebUiProto.WSetLeftButton.newBuilder()
        content?.let { innerBuilder.content = it.toProto() }
        return innerBuilder.build()
    }
}
