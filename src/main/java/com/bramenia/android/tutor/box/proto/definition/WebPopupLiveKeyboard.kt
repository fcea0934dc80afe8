/*
 * Carries the initMsg text and limit number of the WPopupLiveKeyboard message from WebRoomProto.
 * It decodes through parseFrom into fromProto and encodes through toProto into serializeTo.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebPopupLiveKeyboard(
    var initMsg: String? = null,
    var limit: Int? = null
) : IProtoData {
    override val typeCode: Int
        get() = 515

    /**
     * Each field is copied only when present, so a limit of 0 that was set explicitly is kept as
     * 0. An absent limit stays null or keeps its earlier value.
     */
    fun fromProto(proto: WebRoomProto.WPopupLiveKeyboard): WebPopupLiveKeyboard {
        if (proto.hasInitMsg()) {
            initMsg = proto.initMsg
        }
        if (proto.hasLimit()) {
            limit = proto.limit
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.WPopupLiveKeyboard.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val builder = toProto()
        builder.writeTo(output)
        return builder.serializedSize
    }

    fun toProto(): WebRoomProto.WPopupLiveKeyboard {
        val builder = WebRoomProto.WPopupLiveKeyboard.newBuilder()
        this.initMsg?.let { builder.setInitMsg(it) }
        this.limit?.let { builder.setLimit(it) }
        return builder.build()
    }

}
