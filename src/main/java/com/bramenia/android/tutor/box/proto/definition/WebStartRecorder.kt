/*
 * Converts between a nullable withBGM flag and the WStartRecorder protobuf message: parseFrom
 * decodes a stream and hands the result to fromProto, while serializeTo builds with toProto and
 * writes it out.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebStartRecorder(var withBGM: Boolean? = null) : IProtoData {
    @InternalProtoData
    override val typeCode = 1

    /**
     * This mutates and returns the same instance, and withBGM changes only when the message has
     * it, so a reused instance keeps its old value when the field is absent.
     */
    fun fromProto(proto: WebSpeakingProto.WStartRecorder): WebStartRecorder {
        if (proto.hasWithBGM()) {
            withBGM = proto.withBGM
        }
        return this
    }

    /**
     * A null withBGM leaves the field unset, so the reader's hasWithBGM() is false instead of
     * seeing a false flag.
     */
    fun toProto(): WebSpeakingProto.WStartRecorder {
        return WebSpeakingProto.WStartRecorder.newBuilder().also {
            withBGM?.let { v ->
				it.withBGM = v
			}
        }.build()
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebSpeakingProto.WStartRecorder.parseFrom(input)
        return fromProto(proto)
    }

    /**
     * The returned serializedSize is the number of bytes that writeTo just wrote.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
}
