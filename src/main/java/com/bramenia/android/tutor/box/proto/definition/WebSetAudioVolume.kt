/*
 * Represents a request to set the volume of one audio, named by an optional AudioInfoProto, with
 * an optional Double volume, and maps it to and from its protobuf message. Reading runs parseFrom
 * into fromProto, and writing runs toProto into serializeTo.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WSetAudioVolume
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebSetAudioVolume(
    var info: AudioInfoProto? = null,
    var volume: Double? = null
): IProtoData {
    override val typeCode: Int = 315

    fun fromProto(proto: WSetAudioVolume): WebSetAudioVolume {
        if (proto.hasInfo()) {
            this.info = AudioInfoProto().fromProto(proto.info)
        }
        if (proto.hasVolume()) {
            this.volume = proto.volume
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData = fromProto(WebMediaProto.WSetAudioVolume.parseFrom(input))

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WSetAudioVolume {
        val innerBuilder = WebMediaProto.WSetAudioVolume.newBuilder()
        info?.let { innerBuilder.info = it.toProto() }
        // Passes the Double through unchanged with no range check, so a value such as 1.5 or -1.0
        // is serialized as given.
        volume?.let { innerBuilder.volume = it }
        return innerBuilder.build()
    }
}
