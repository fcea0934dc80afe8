/*
 * Converts the audio stop-receive message between a Kotlin holder and the generated
 * WAudioStopReceive protobuf class, delegating the nested track info to AudioTrackInfo. Decoding
 * writes into this instance and returns it; encoding builds a new message from the current
 * properties.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebAudioStopReceive(
    var info: AudioTrackInfo? = null
) : IProtoData {

    override val typeCode: Int = 313

    fun fromProto(proto: WebMediaProto.WAudioStopReceive): WebAudioStopReceive {
        if (proto.hasInfo()) {
            // Assigns a new AudioTrackInfo instead of merging into the existing one.
            info = AudioTrackInfo().fromProto(proto.info)
        }
        return this
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto: WebMediaProto.WAudioStopReceive = WebMediaProto.WAudioStopReceive.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto: WebMediaProto.WAudioStopReceive = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebMediaProto.WAudioStopReceive {
        val builder = WebMediaProto.WAudioStopReceive.newBuilder()
        // When info is null the nested field is left unset, so the encoded message carries no
        // track info at all.
        info?.also {
            builder.setInfo(it.toProto())
        }
        return builder.build()
    }

}
