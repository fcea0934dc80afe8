/*
 * Wraps the WPopupLiveKeyboardCallback message, whose only field is the msg string, converting it
 * between a nullable Kotlin property and protobuf.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebPopupLiveKeyboardCallback(
    var msg: String? = null
) : IProtoData {
    /**
     * Returns a fixed 0, the same value WebPlayTranscodedVideoCallback returns.
     */
    override val typeCode: Int
        get() = 0

    fun fromProto(proto: WebRoomProto.WPopupLiveKeyboardCallback): WebPopupLiveKeyboardCallback {
        if (proto.hasMsg()) {
            msg = proto.msg
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.WPopupLiveKeyboardCallback.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val builder = toProto()
        builder.writeTo(output)
        return builder.serializedSize
    }

    /**
     * A null msg leaves the field unset, so the encoded message can be empty, and serializeTo then
     * reports 0 bytes.
     */
    fun toProto(): WebRoomProto.WPopupLiveKeyboardCallback {
        val builder = WebRoomProto.WPopupLiveKeyboardCallback.newBuilder()
        this.msg?.let { builder.setMsg(it) }
        return builder.build()
    }

}
