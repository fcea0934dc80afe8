/*
 * Wraps a WPauseAudio protobuf message, type code 302, whose optional audio info is kept as an
 * AudioInfoProto. That nested part is converted by AudioInfoProto's own fromProto and toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WPauseAudio
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebPauseAudio(
    var info: AudioInfoProto? = null
) : IProtoData {
    override val typeCode: Int = 302

    fun fromProto(proto: WPauseAudio): WebPauseAudio {
        if (proto.hasInfo()) {
            // A new AudioInfoProto is filled on each parse, so a prior info object is replaced,
            // not updated.
            this.info = AudioInfoProto().fromProto(proto.info)
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WPauseAudio.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)

        return proto.serializedSize
    }

    fun toProto(): WPauseAudio {
        val builder = WPauseAudio.newBuilder()

        this.info?.let { builder.setInfo(it.toProto()) }
        return builder.build()
    }
}
