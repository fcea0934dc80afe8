/*
 * Wraps a raw speaking payload as an ASpeakingMessage. parseFrom reads a message from a stream,
 * and fromProto copies its payload bytes into this instance. serializeTo builds the message with
 * toProto, writes it and returns its serialized size in bytes.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.google.protobuf.ByteString
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppSpeakingMessage(
        var payload: ByteArray? = null
) : IProtoData {

    override val typeCode: Int = 10000

    fun fromProto(proto: WebSpeakingProto.ASpeakingMessage): AppSpeakingMessage {
        if (proto.hasPayload()) {
            payload = proto.getPayload().toByteArray()
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebSpeakingProto.ASpeakingMessage.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto  = toProto()
        proto.writeTo(output)
        return proto.getSerializedSize()
    }

    fun toProto(): WebSpeakingProto.ASpeakingMessage {
        val builder = WebSpeakingProto.ASpeakingMessage.newBuilder()
        val payload = this.payload
        if (payload != null){
            // ByteString.copyFrom copies the array, so later changes to payload do not alter the
            // built message.
            builder.setPayload(ByteString.copyFrom(payload))
        }
        return builder.build()
    }
}
