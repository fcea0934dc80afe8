/*
 * Converts the H5 capture request between a Kotlin holder and the generated WCaptureH5 protobuf
 * class. It carries an upload flag plus a nested rectangle, which goes through WebViewRect's own
 * fromProto and toProto. Decoding writes into this instance and returns it, and encoding sets only
 * non-null properties.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebCaptureH5(
    var isUpload: Boolean? = null,
    var rectRatio: WebViewRect? = null
) : IProtoData {

    override val typeCode: Int = 9007

    fun fromProto(proto: WebUtilProto.WCaptureH5): WebCaptureH5 {
        if (proto.hasIsUpload()) {
            isUpload = proto.isUpload
        }
        if (proto.hasRectRatio()) {
            // Each decode builds a new WebViewRect, replacing any earlier rectRatio object instead
            // of merging into it.
            rectRatio = WebViewRect().fromProto(proto.rectRatio)
        }
        return this
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto: WebUtilProto.WCaptureH5 = WebUtilProto.WCaptureH5.parseFrom(input)
        return fromProto(proto)
    }

    /**
     * Returns the size of the message just written, which is the number of bytes sent to output.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto: WebUtilProto.WCaptureH5 = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebUtilProto.WCaptureH5 {
        val builder = WebUtilProto.WCaptureH5.newBuilder()
        isUpload?.also {
            builder.setIsUpload(it)
        }
        rectRatio?.also {
            builder.setRectRatio(it.toProto())
        }
        return builder.build()
    }

}
