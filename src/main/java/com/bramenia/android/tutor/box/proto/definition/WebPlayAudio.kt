/*
 * Carries the optional AudioInfoProto of a WPlayAudio protobuf message under type code 301. The
 * nested info is converted with AudioInfoProto's fromProto and toProto, and parseFrom and
 * serializeTo frame these conversions around streams.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WPlayAudio
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebPlayAudio(
    var info: AudioInfoProto? = null
) : IProtoData {
    override val typeCode: Int = 301

    fun fromProto(proto: WPlayAudio): WebPlayAudio {
        if (proto.hasInfo()) {
            this.info = AudioInfoProto().fromProto(proto.info)
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WPlayAudio.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)

        return proto.serializedSize
    }

    fun toProto(): WPlayAudio {
        val builder = WPlayAudio.newBuilder()

        // The nested message is rebuilt from info on each call, so changes made to info before
        // serializing are sent.
        this.info?.let { builder.setInfo(it.toProto()) }
        return builder.build()
    }
}
