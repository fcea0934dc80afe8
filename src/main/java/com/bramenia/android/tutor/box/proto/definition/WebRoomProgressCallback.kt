/*
 * Wraps the single progress string of a WRoomProgressCallback protobuf message for IProtoData,
 * with type code 0. parseFrom decodes the stream and delegates to fromProto. serializeTo writes
 * the message produced by toProto and returns its size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto.WRoomProgressCallback
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebRoomProgressCallback(
        var progress: String? = null
) : IProtoData {

    override val typeCode: Int = 0

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WRoomProgressCallback.parseFrom(input))
    }

    /**
     * Overwrites progress only when the message has it. An absent field leaves the old value in
     * place, which matters if one instance is reused across several parses.
     */
    fun fromProto(proto: WRoomProgressCallback): WebRoomProgressCallback {
        if (proto.hasProgress()) {
            this.progress = proto.progress
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WRoomProgressCallback {
        val b = WRoomProgressCallback.newBuilder()

        this.progress?.let {
            b.progress = it
        }

        return b.build()
    }
}
