/*
 * Wraps the single optional msg field of a WebRoomProto keyboard-callback message, converting it
 * to and from protobuf form and reading or writing it through streams. A null msg is skipped when
 * building, so the written message then has no fields and serializeTo returns 0.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebPopupQuizKeyboardCallback(
    var msg: String? = null
) : IProtoData {

    override val typeCode: Int = 0

    /**
     * Leaves msg unchanged when the proto does not carry it, and returns this instance.
     */
    fun fromProto(proto: WebRoomProto.WPopupQuizKeyboardCallback): WebPopupQuizKeyboardCallback {
        if (proto.hasMsg()) {
            msg = proto.msg
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.WPopupQuizKeyboardCallback.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        return toProto().apply {
            writeTo(output)
        }.serializedSize
    }

    fun toProto(): WebRoomProto.WPopupQuizKeyboardCallback {
        val builder = WebRoomProto.WPopupQuizKeyboardCallback.newBuilder()
        msg?.let {
            builder.msg = it
        }
        return builder.build()
    }
}
