/*
 * Wraps the APageTurnCallback protobuf message, which holds one optional canProcess flag where
 * null means the field is absent. It reports type code 0, unlike the nonzero codes of the other
 * classes here. parseFrom fills this instance from a stream, and serializeTo writes the output of
 * toProto and returns its byte count.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class AppPageTurnCallback(
    var canProcess: Boolean? = null
) : IProtoData {
    override val typeCode: Int = 0

    fun fromProto(proto: WebRoomProto.APageTurnCallback): AppPageTurnCallback {
        // If the message lacks the flag, canProcess keeps its earlier value instead of being reset
        // to null.
        if (proto.hasCanProcess()) {
            canProcess = proto.getCanProcess()
        }
        return this
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.APageTurnCallback.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.getSerializedSize()
    }

    fun toProto(): WebRoomProto.APageTurnCallback {
        var builder = WebRoomProto.APageTurnCallback.newBuilder()
        canProcess?.let {
            // false is set explicitly as well, so a false flag serializes as present and parses
            // back as false rather than null.
            builder.setCanProcess(it)
        }
        return builder.build()
    }
}
