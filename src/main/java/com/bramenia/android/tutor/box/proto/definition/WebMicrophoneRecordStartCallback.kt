/*
 * Converts a microphone-record-start callback, which holds an optional integer code, to and from
 * its protobuf message. serializeTo and parseFrom both go through toProto and fromProto, and an
 * unset code stays unset in both directions instead of turning into a default value.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WMicrophoneRecordStartCallback
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebMicrophoneRecordStartCallback (var code: Int? = null) : IProtoData {
    override val typeCode: Int = 0
    override fun serializeTo(output: OutputStream): Int {
        val bytes = toProto()
        bytes.writeTo(output)
        return bytes.serializedSize
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val bytes = WMicrophoneRecordStartCallback.parseFrom(input)
        return fromProto(bytes)
    }

    fun fromProto(proto: WMicrophoneRecordStartCallback): WebMicrophoneRecordStartCallback {
        // An absent code leaves the current value untouched, so parsing into a reused instance can
        // keep an earlier code.
        if (proto.hasCode()){
            code = proto.getCode()
        }
        return this
    }

    fun toProto(): WMicrophoneRecordStartCallback {
        return WMicrophoneRecordStartCallback.newBuilder()
                .apply {
                    this@WebMicrophoneRecordStartCallback.code?.let { setCode(it) }
                }
        .build()
    }
}
