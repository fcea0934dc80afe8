/*
 * Converts the WStopRecorder protobuf message to and from streams for IProtoData, reading and
 * writing no fields of its own.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebStopRecorder() : IProtoData {
    @InternalProtoData
    override val typeCode = 6

    /**
     * No field is copied, so this instance comes back exactly as it was.
     */
    fun fromProto(proto: WebSpeakingProto.WStopRecorder): WebStopRecorder {
        return this
    }

    fun toProto(): WebSpeakingProto.WStopRecorder {
        return WebSpeakingProto.WStopRecorder.newBuilder().also {
        }.build()
    }

    /**
     * Malformed input is still rejected with InvalidProtocolBufferException, even though the
     * parsed message is then discarded.
     */
    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebSpeakingProto.WStopRecorder.parseFrom(input)
        return fromProto(proto)
    }

    /**
     * With no fields set, nothing is written and the returned size is 0.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
}
