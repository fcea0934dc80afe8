/*
 * Converts an optional recordingInfo string to and from the WStopSendAudioCallback protobuf
 * message. parseFrom feeds the decoded message to fromProto, and serializeTo writes whatever
 * toProto builds.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebStopSendAudioCallback(var recordingInfo: String? = null) : IProtoData {
    @InternalProtoData
    override val typeCode = 0

    /**
     * The same instance is mutated and returned, and recordingInfo changes only when the message
     * has the field.
     */
    fun fromProto(proto: WebSpeakingProto.WStopSendAudioCallback): WebStopSendAudioCallback {
        if (proto.hasRecordingInfo()) {
            recordingInfo = proto.recordingInfo
        }
        return this
    }

    /**
     * A null recordingInfo is left unset, so the reader's hasRecordingInfo() is false.
     */
    fun toProto(): WebSpeakingProto.WStopSendAudioCallback {
        return WebSpeakingProto.WStopSendAudioCallback.newBuilder().also {
            recordingInfo?.let { v ->
				it.recordingInfo = v
			}
        }.build()
    }

    /**
     * Input that fails to parse throws InvalidProtocolBufferException before any field changes.
     */
    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebSpeakingProto.WStopSendAudioCallback.parseFrom(input)
        return fromProto(proto)
    }

    /**
     * The count returned is the message's serializedSize, the bytes that writeTo just wrote.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
}
