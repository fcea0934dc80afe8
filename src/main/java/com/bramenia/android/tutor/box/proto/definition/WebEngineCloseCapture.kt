/*
 * Carries a request to close capture, with an optional message string, as
 * WebCameraProto.WEngineCloseCapture under type code 1006. toProto leaves message unset when it is
 * null. fromProto copies it back only when it is present, so parseFrom updates this instance and
 * returns it.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * 关闭采集
 */
class WebEngineCloseCapture(
    var message: String? = null
) : IProtoData {

    override val typeCode: Int = 1006

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        // The returned count is the encoded byte size; with a null message nothing is set and it
        // is 0.
        return proto.serializedSize
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebCameraProto.WEngineCloseCapture.parseFrom(input)
        return fromProto(proto)
    }

    fun toProto(): WebCameraProto.WEngineCloseCapture {
        val builder = WebCameraProto.WEngineCloseCapture.newBuilder()
        message?.run(builder::setMessage)
        return builder.build()
    }

    fun fromProto(proto: WebCameraProto.WEngineCloseCapture): WebEngineCloseCapture {
        if (proto.hasMessage()) message = proto.message
        return this
    }
}
