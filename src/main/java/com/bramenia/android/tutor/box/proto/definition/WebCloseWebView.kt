/*
 * Represents the close-WebView message, which has no fields. parseFrom still parses the whole
 * stream, so malformed bytes throw even though nothing from them is kept.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * 关闭WebView	400
 */
class WebCloseWebView() : IProtoData {
    override val typeCode: Int = 400

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebNavigateProto.WCloseWebView.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        with(toProto()) {
            writeTo(output)
            return serializedSize
        }
    }

    fun fromProto(modelProto: WebNavigateProto.WCloseWebView): WebCloseWebView {
        with(modelProto) {

        }
        // The receiver itself is returned, so parseFrom gives back the same instance it was called
        // on.
        return this
    }

    fun toProto(): WebNavigateProto.WCloseWebView {
        return with(WebNavigateProto.WCloseWebView.newBuilder()) {

            build()
        }
    }
}
