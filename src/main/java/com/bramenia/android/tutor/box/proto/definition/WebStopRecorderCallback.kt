/*
 * Carries an optional recordingInfo string in the WStopRecorderCallback protobuf message. Decoding
 * runs parseFrom and then fromProto, and encoding runs toProto and then serializeTo.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebStopRecorderCallback(var recordingInfo: String? = null) : IProtoData {
    @InternalProtoData
    override val typeCode = 0

    /**
     * recordingInfo is overwritten only when the message has it, and this instance is returned, so
     * a reused object keeps its old string when the field is absent.
     */
    fun fromProto(proto: WebSpeakingProto.WStopRecorderCallback): WebStopRecorderCallback {
        if (proto.hasRecordingInfo()) {
            recordingInfo = proto.recordingInfo
        }
        return this
    }

    /**
     * A null recordingInfo stays unset, so the reader's hasRecordingInfo() is false.
     */
    fun toProto(): WebSpeakingProto.WStopRecorderCallback {
        return WebSpeakingProto.WStopRecorderCallback.newBuilder().also {
            recordingInfo?.let { v ->
				it.recordingInfo = v
			}
        }.build()
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebSpeakingProto.WStopRecorderCallback.parseFrom(input)
        return fromProto(proto)
    }

    /**
     * serializedSize equals the number of bytes that writeTo wrote.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
}
