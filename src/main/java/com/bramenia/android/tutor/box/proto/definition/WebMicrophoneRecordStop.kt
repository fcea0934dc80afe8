/*
 * Carries a microphone-record-stop message with no fields under the fixed typeCode 325, so the
 * message type itself is its whole content.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WMicrophoneRecordStop
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebMicrophoneRecordStop () : IProtoData {
    override val typeCode: Int = 325
    /**
     * The built message has no fields set, so nothing is written and the returned size is 0.
     */
    override fun serializeTo(output: OutputStream): Int {
        val bytes = toProto()
        bytes.writeTo(output)
        return bytes.serializedSize
    }

    /**
     * The stream is still parsed, so malformed bytes throw, but the parsed message is ignored and
     * this same instance is returned.
     */
    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val bytes = WMicrophoneRecordStop.parseFrom(input)
        return fromProto(bytes)
    }

    fun fromProto(proto: WMicrophoneRecordStop): WebMicrophoneRecordStop {
        return this
    }

    fun toProto(): WMicrophoneRecordStop {
        return WMicrophoneRecordStop.newBuilder()
                .build()
    }
}
