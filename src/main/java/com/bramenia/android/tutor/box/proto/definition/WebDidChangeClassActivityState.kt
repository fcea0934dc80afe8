/*
 * Holds an optional activity type, activity state and page id, and converts them to and from the
 * protobuf message WDidChangeClassActivityState for IProtoData streaming under typeCode 528.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto.ClassActivityState
import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto.ClassActivityType
import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto.WDidChangeClassActivityState
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebDidChangeClassActivityState(
    var type: ClassActivityType? = null,
    var state: ClassActivityState? = null,
    var pageId: Int? = null
) : IProtoData {
    override val typeCode = 528
    fun fromProto(proto: WDidChangeClassActivityState): WebDidChangeClassActivityState {
        if (proto.hasType()) {
            type = proto.type
        }
        if (proto.hasState()) {
            state = proto.state
        }
        // The check tests presence, not the value. A page id of 0 sent explicitly is kept as 0,
        // while an absent one leaves pageId unchanged.
        if (proto.hasPageId()) {
            pageId = proto.pageId
        }
        return this
    }

    override fun parseFrom(inputStream: InputStream): IProtoData {
        return fromProto(WDidChangeClassActivityState.parseFrom(inputStream))
    }

    override fun serializeTo(outputStream: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(outputStream)
        return proto.serializedSize
    }

    fun toProto(): WDidChangeClassActivityState {
        val builder = WDidChangeClassActivityState.newBuilder()
        if (type != null) {
            builder.type = type
        }
        if (state != null) {
            builder.state = state
        }
        // Null means unset, so the field is left absent. Any set value, including 0, is written
        // and reads back as present.
        if (pageId != null) {
            builder.pageId = pageId!!.toInt()
        }
        return builder.build()
    }
}
