/*
 * Carries an optional AudioTrackInfo inside the WStopLiveRecorder protobuf message. parseFrom
 * decodes the stream and fromProto turns the nested message into a new AudioTrackInfo, while
 * toProto asks info for its own proto before serializeTo writes the result.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebStopLiveRecorder(var info: com.bramenia.android.tutor.box.proto.definition.AudioTrackInfo? = null) : IProtoData {
    @InternalProtoData
    override val typeCode = 12

    /**
     * info is replaced outright when the message has it and kept as it was when the message lacks
     * it; this instance is returned.
     */
    fun fromProto(proto: WebSpeakingProto.WStopLiveRecorder): WebStopLiveRecorder {
        if (proto.hasInfo()) {
            info = com.bramenia.android.tutor.box.proto.definition.AudioTrackInfo().fromProto(proto.info)
        }
        return this
    }

    fun toProto(): WebSpeakingProto.WStopLiveRecorder {
        return WebSpeakingProto.WStopLiveRecorder.newBuilder().also {
            // A null info leaves the nested field unset, so the reader's hasInfo() reports false.
            info?.let { v ->
				it.info = v.toProto()
			}
        }.build()
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebSpeakingProto.WStopLiveRecorder.parseFrom(input)
        return fromProto(proto)
    }

    /**
     * The result is serializedSize, the number of bytes just written.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
}
