/*
 * Converts the protobuf message WDestroyAudio, whose one optional nested info message goes through
 * AudioInfoProto's own fromProto and toProto. It streams under typeCode 304.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WDestroyAudio
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebDestroyAudio(
    var info: AudioInfoProto? = null
) : IProtoData {
    override val typeCode = 304
    fun fromProto(proto: WDestroyAudio): WebDestroyAudio {
        if (proto.hasInfo()) {
            // A new AudioInfoProto is built on every call, so it replaces any info already held
            // instead of merging with it.
            info = AudioInfoProto().fromProto(proto.info)
        }
        return this
    }

    override fun parseFrom(inputStream: InputStream): IProtoData {
        return fromProto(WDestroyAudio.parseFrom(inputStream))
    }

    override fun serializeTo(outputStream: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(outputStream)
        return proto.serializedSize
    }

    fun toProto(): WDestroyAudio {
        val builder = WDestroyAudio.newBuilder()
        // This check guards the builder setter, which rejects null.
        if (info != null) {
            builder.info = info?.toProto()
        }
        return builder.build()
    }
}
