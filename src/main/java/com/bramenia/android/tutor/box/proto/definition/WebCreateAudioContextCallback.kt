/*
 * Maps an optional audio context id between this mutable Kotlin object and the protobuf message
 * WCreateAudioContextCallback. parseFrom decodes a stream into this same instance via fromProto.
 * serializeTo builds a new message via toProto and writes it.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WCreateAudioContextCallback
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebCreateAudioContextCallback(
    var audioContextId: String? = null
) : IProtoData {
    override val typeCode = 0
    fun fromProto(proto: WCreateAudioContextCallback): WebCreateAudioContextCallback {
        if (proto.hasAudioContextId()) {
            audioContextId = proto.audioContextId
        }
        return this
    }

    override fun parseFrom(inputStream: InputStream): IProtoData {
        return fromProto(WCreateAudioContextCallback.parseFrom(inputStream))
    }

    override fun serializeTo(outputStream: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(outputStream)
        return proto.serializedSize
    }

    fun toProto(): WCreateAudioContextCallback {
        val builder = WCreateAudioContextCallback.newBuilder()
        // Generated protobuf setters throw on null, so an unset id is left out and the message
        // reports it as absent.
        if (audioContextId != null) {
            builder.audioContextId = audioContextId
        }
        return builder.build()
    }
}
