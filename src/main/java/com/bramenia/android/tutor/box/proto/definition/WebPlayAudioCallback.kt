/*
 * Maps a WPlayAudioCallback protobuf message with an optional sound id string, using type code 0.
 * parseFrom feeds the decoded message to fromProto, and serializeTo writes what toProto builds and
 * returns its size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WPlayAudioCallback
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebPlayAudioCallback(
    var soundId: String? = null
) : IProtoData {
    override val typeCode: Int = 0

    fun fromProto(proto: WPlayAudioCallback): WebPlayAudioCallback {
        // Without a sound id in the message, any soundId already set on this instance stays in
        // place.
        if (proto.hasSoundId()) {
            this.soundId = proto.soundId
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WPlayAudioCallback.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)

        return proto.serializedSize
    }

    fun toProto(): WPlayAudioCallback {
        val builder = WPlayAudioCallback.newBuilder()

        this.soundId?.let { builder.setSoundId(it) }
        return builder.build()
    }
}
