/*
 * Converts the microphone-cancel message between a Kotlin holder and the generated WCancelMic
 * protobuf class, carrying a mic type and a user id. parseFrom decodes and copies present fields
 * onto this instance. serializeTo encodes only non-null properties and returns the encoded byte
 * count.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebCancelMic(
    var micType: WebRoomProto.MicType? = null,
    var userId: Int? = null
) : IProtoData {

    override val typeCode: Int = 525

    /**
     * Absent fields leave previous values in place, so a reused instance can keep a stale userId
     * from an earlier parse.
     */
    fun fromProto(proto: WebRoomProto.WCancelMic): WebCancelMic {
        if (proto.hasMicType()) {
            micType = proto.micType
        }
        if (proto.hasUserId()) {
            userId = proto.userId
        }
        return this
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto: WebRoomProto.WCancelMic = WebRoomProto.WCancelMic.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto: WebRoomProto.WCancelMic = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebRoomProto.WCancelMic {
        val builder = WebRoomProto.WCancelMic.newBuilder()
        micType?.also {
            builder.setMicType(it)
        }
        userId?.also {
            builder.setUserId(it)
        }
        return builder.build()
    }

}
