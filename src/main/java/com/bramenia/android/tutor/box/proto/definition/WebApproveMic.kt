/*
 * Converts the microphone-approval message between this mutable Kotlin holder and the generated
 * WApproveMic protobuf class. parseFrom decodes bytes into the protobuf message, then fromProto
 * copies each present field onto this same instance and returns it. serializeTo goes the other
 * way: toProto builds the message and its bytes are written to the stream. A null property stands
 * for an absent field in both directions, so a round trip keeps absent fields absent.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebApproveMic(
    var micType: WebRoomProto.MicType? = null,
    var userId: Int? = null,
    var onMicStyle: WebRoomProto.OnMicStyle? = null
) : IProtoData {

    override val typeCode: Int = 524

    /**
     * Only fields the message carries overwrite properties; absent ones keep whatever value this
     * object already held.
     */
    fun fromProto(proto: WebRoomProto.WApproveMic): WebApproveMic {
        if (proto.hasMicType()) {
            micType = proto.micType
        }
        if (proto.hasUserId()) {
            userId = proto.userId
        }
        if (proto.hasOnMicStyle()) {
            onMicStyle = proto.onMicStyle
        }
        return this
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto: WebRoomProto.WApproveMic = WebRoomProto.WApproveMic.parseFrom(input)
        return fromProto(proto)
    }

    /**
     * serializedSize equals the number of bytes writeTo just emitted, so the caller gets the exact
     * payload length.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto: WebRoomProto.WApproveMic = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebRoomProto.WApproveMic {
        val builder = WebRoomProto.WApproveMic.newBuilder()
        micType?.also {
            builder.setMicType(it)
        }
        userId?.also {
            builder.setUserId(it)
        }
        onMicStyle?.also {
            builder.setOnMicStyle(it)
        }
        return builder.build()
    }

}
