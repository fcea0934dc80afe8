/*
 * Holds the BGM volume as one optional Double and converts it to and from its protobuf message;
 * unlike WebSetAudioVolume it names no particular audio.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WSetBGMVolume
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebSetBGMVolume(
    var volume: Double? = null
): IProtoData {
    override val typeCode: Int = 317

    fun fromProto(proto: WSetBGMVolume): WebSetBGMVolume {
        if (proto.hasVolume()) {
            this.volume = proto.volume
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData = fromProto(WebMediaProto.WSetBGMVolume.parseFrom(input))

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WSetBGMVolume {
        val innerBuilder = WebMediaProto.WSetBGMVolume.newBuilder()
        // Leaves volume unset when null, so toProto on a default instance builds an empty message
        // whose serializedSize is 0.
        volume?.let { innerBuilder.volume = it }
        return innerBuilder.build()
    }
}
