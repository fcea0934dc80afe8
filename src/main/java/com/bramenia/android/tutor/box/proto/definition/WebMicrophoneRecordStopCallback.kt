/*
 * Maps a microphone-record-stop callback that carries an optional info string to and from its
 * protobuf message. serializeTo builds one message through toProto, writes it and reports its
 * size, while parseFrom reads a message and copies its present fields onto this instance.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WMicrophoneRecordStopCallback
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebMicrophoneRecordStopCallback (var info: String? = null) : IProtoData {
    override val typeCode: Int = 0
    /**
     * The returned byte count is read from the same built message that was written, so the two
     * always match.
     */
    override fun serializeTo(output: OutputStream): Int {
        val bytes = toProto()
        bytes.writeTo(output)
        return bytes.serializedSize
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val bytes = WMicrophoneRecordStopCallback.parseFrom(input)
        return fromProto(bytes)
    }

    fun fromProto(proto: WMicrophoneRecordStopCallback): WebMicrophoneRecordStopCallback {
        // Only a present field overwrites info, so a value set earlier survives when the field is
        // absent.
        if (proto.hasInfo()){
            info = proto.getInfo()
        }
        return this
    }

    fun toProto(): WMicrophoneRecordStopCallback {
        return WMicrophoneRecordStopCallback.newBuilder()
                .apply {
                    this@WebMicrophoneRecordStopCallback.info?.let { setInfo(it) }
                }
        .build()
    }
}
