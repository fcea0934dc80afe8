/*
 * Carries a stop-send-live-audio signal with no fields of its own. parseFrom decodes a
 * WStopSendLiveAudio message and drops its content. serializeTo writes the empty message built by
 * toProto and returns its encoded size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebStopSendLiveAudio: IProtoData {

    override val typeCode: Int = 11

    fun fromProto(proto: WebSpeakingProto.WStopSendLiveAudio): WebStopSendLiveAudio {
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebSpeakingProto.WStopSendLiveAudio.parseFrom(input))
    }

    /**
     * No field is ever set on the builder, so the written message is empty and the returned size
     * is 0.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto: WebSpeakingProto.WStopSendLiveAudio = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebSpeakingProto.WStopSendLiveAudio {
        val builder = WebSpeakingProto.WStopSendLiveAudio.newBuilder()
        return builder.build()
    }
}
