/*
 * Converts a WebNavigateProto.WSetTopBarTransition message, type code 406, carrying two optional
 * ratios and an optional IconGradient. parseFrom decodes the stream and hands the message to
 * fromProto, which fills only the present fields and returns this. serializeTo builds the message
 * with toProto, writes it and returns its size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebSetTopBarTransition(
    var bannerRatio: Double? = null,
    var pageRatio: Double? = null,
    var iconGradient: IconGradient? = null
): IProtoData {
    fun fromProto(proto: WebNavigateProto.WSetTopBarTransition): WebSetTopBarTransition {
        // Each ratio is taken as sent with no range check, so a bannerRatio of 1.5 stays 1.5.
        if (proto.hasBannerRatio()) {
            this.bannerRatio = proto.bannerRatio
        }
        if (proto.hasPageRatio()) {
            this.pageRatio = proto.pageRatio
        }
        if (proto.hasIconGradient()) {
            // The gradient is converted by its own fromProto on a fresh IconGradient.
            this.iconGradient = IconGradient().fromProto(proto.iconGradient)
        }
        return this
    }

    override val typeCode = 406

    override fun parseFrom(input: InputStream): IProtoData {
        val webSetTopBarTransition = WebNavigateProto.WSetTopBarTransition.parseFrom(input)
        // fromProto fills this instance, so the caller gets the same object back, overwritten only
        // where the message has fields.
        return fromProto(webSetTopBarTransition)
    }

    override fun serializeTo(output: OutputStream): Int {
        val webSetTopBarTransition = toProto()
        webSetTopBarTransition.writeTo(output)
        return webSetTopBarTransition.serializedSize
    }

    fun toProto(): WebNavigateProto.WSetTopBarTransition {
        val builder = WebNavigateProto.WSetTopBarTransition.newBuilder()

        bannerRatio?.let {
            builder.bannerRatio = it
        }
        pageRatio?.let {
            builder.pageRatio = it
        }
        iconGradient?.let {
            // The nested gradient is turned into its message form by IconGradient.toProto.
            builder.iconGradient = it.toProto()
        }

        return builder.build()
    }
}
