/*
 * Reads and writes the WStartSendLiveAudio protobuf message without carrying any state of its own.
 * parseFrom still decodes the whole input, and serializeTo writes a message with nothing set.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebStartSendLiveAudio() : IProtoData {
    @InternalProtoData
    override val typeCode = 10

    /**
     * Nothing is read from the message, so the instance comes back unchanged.
     */
    fun fromProto(proto: WebSpeakingProto.WStartSendLiveAudio): WebStartSendLiveAudio {
        return this
    }

    fun toProto(): WebSpeakingProto.WStartSendLiveAudio {
        return WebSpeakingProto.WStartSendLiveAudio.newBuilder().also {
        }.build()
    }

    /**
     * Malformed input still fails here with InvalidProtocolBufferException, even though the parsed
     * message is ignored.
     */
    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebSpeakingProto.WStartSendLiveAudio.parseFrom(input)
        return fromProto(proto)
    }

    /**
     * toProto sets no fields, so none are written and the returned size is 0.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
}
