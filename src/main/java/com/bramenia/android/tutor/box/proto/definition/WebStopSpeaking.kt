/*
 * Wraps an optional byte payload for a stop-speaking message. parseFrom decodes a WStopSpeaking
 * from the stream and copies its payload into this same instance through fromProto. serializeTo
 * goes the other way through toProto, writing the message and returning its encoded size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.google.protobuf.ByteString
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebStopSpeaking(payload: ByteArray? = null): IProtoData {

    override val typeCode: Int = 4

    var payload = payload

    fun fromProto(proto: WebSpeakingProto.WStopSpeaking): WebStopSpeaking {
        // A payload absent from the message leaves any payload already held untouched instead of
        // clearing it to null.
        if (proto.hasPayload()) {
            payload = proto.payload.toByteArray()
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebSpeakingProto.WStopSpeaking.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto: WebSpeakingProto.WStopSpeaking = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebSpeakingProto.WStopSpeaking {
        val builder = WebSpeakingProto.WStopSpeaking.newBuilder()
        if (this.payload != null) {
            // ByteString.copyFrom copies the array, so later changes to payload do not alter the
            // built message.
            builder.payload = ByteString.copyFrom(this.payload!!)
        }
        return builder.build()
    }
}
