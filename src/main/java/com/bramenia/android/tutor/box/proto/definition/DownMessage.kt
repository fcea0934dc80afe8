/*
 * Carries the down message nested in the room proto's ARadioReceived type: two integer fields and
 * a raw byte payload. Proto bytes become a Kotlin ByteArray on the way in and a ByteString on the
 * way out, with null standing for an absent field.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.ByteString
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class DownMessage(
    var business: Int? = null,
    var code: Int? = null,
    var data: ByteArray? = null
) : IProtoData {

    override val typeCode: Int
        get() = 0

    fun fromProto(proto: WebRoomProto.ARadioReceived.DownMessage): DownMessage {
        if (proto.hasBusiness()) {
            business = proto.business
        }
        if (proto.hasCode()) {
            code = proto.code
        }
        if (proto.hasData()) {
            // toByteArray yields a fresh copy, so later changes to data don't touch the parsed
            // message.
            data = proto.data.toByteArray()
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto  = WebRoomProto.ARadioReceived.DownMessage.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebRoomProto.ARadioReceived.DownMessage {
        val builder = WebRoomProto.ARadioReceived.DownMessage.newBuilder()
        business?.let {
            builder.setBusiness(it)
        }
        code?.let {
            builder.setCode(it)
        }
        data?.let {
            // copyFrom snapshots the array, so editing data after toProto doesn't alter the built
            // message.
            builder.setData(ByteString.copyFrom(it))
        }
        return builder.build()
    }
}
