/*
 * Represents a WRoomProgress message that carries no fields, so the object amounts to a bare
 * request with type code 511. fromProto ignores its argument and returns this, and toProto always
 * builds an empty message.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto.WRoomProgress
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebRoomProgress(
) : IProtoData {

    override val typeCode: Int = 511

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WRoomProgress.parseFrom(input))
    }

    fun fromProto(proto: WRoomProgress): WebRoomProgress {
        return this
    }

    /**
     * With no fields set, the built message encodes to zero bytes, so this writes nothing and
     * returns 0.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WRoomProgress {
        val b = WRoomProgress.newBuilder()

        return b.build()
    }
}
