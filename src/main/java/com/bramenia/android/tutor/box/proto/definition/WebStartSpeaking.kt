/*
 * Holds an optional speaking type and raw payload bytes and converts them to and from the
 * WStartSpeaking protobuf message. parseFrom decodes a stream and copies fields through fromProto,
 * while serializeTo builds the message with toProto and writes it.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebStartSpeaking(
    var type: WebSpeakingProto.WStartSpeaking.SpeakingType? = null,
    var payload: ByteArray? = null
) : IProtoData {
    @InternalProtoData
    override val typeCode = 3

    /**
     * Each field is replaced only when the message has it, so absent fields keep this instance's
     * earlier values; the same instance is returned.
     */
    fun fromProto(proto: WebSpeakingProto.WStartSpeaking): WebStartSpeaking {
        if (proto.hasType()) {
            type = proto.type
        }
        if (proto.hasPayload()) {
            // toByteArray gives a separate copy, so editing payload never touches the parsed
            // ByteString.
            payload = proto.payload.toByteArray()
        }
        return this
    }

    fun toProto(): WebSpeakingProto.WStartSpeaking {
        return WebSpeakingProto.WStartSpeaking.newBuilder().also {
            type?.let { v ->
				it.type = v
			}
            // copyFrom copies the array, so later changes to payload do not alter a message that
            // was already built.
            payload?.let { v ->
				it.payload = ByteString.copyFrom(v)
			}
        }.build()
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebSpeakingProto.WStartSpeaking.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
}
