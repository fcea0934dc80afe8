/*
 * Signals the end of an interaction with an empty WebRoomProto.WEndInteraction message under type
 * code 504. parseFrom still parses the input as that message type, so malformed bytes throw there.
 * Any fields it parses are dropped, and the instance is returned unchanged.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * 结束互动
 */
class WebEndInteraction : IProtoData {

    override val typeCode: Int = 504

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.WEndInteraction.parseFrom(input)
        return fromProto(proto)
    }

    fun toProto(): WebRoomProto.WEndInteraction {
        val builder = WebRoomProto.WEndInteraction.newBuilder()
        return builder.build()
    }

    fun fromProto(proto: WebRoomProto.WEndInteraction): WebEndInteraction {
        return this
    }
}
