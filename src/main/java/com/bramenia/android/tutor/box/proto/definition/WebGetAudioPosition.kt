/*
 * Wraps an optional nested AudioInfoProto under type code 323 and hands the nested conversion to
 * that class's own fromProto and toProto; parseFrom and serializeTo connect the stream to these
 * two converters.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebGetAudioPosition(var info: AudioInfoProto? = null) : IProtoData {
    override val typeCode: Int = 323

    fun fromProto(proto: WebMediaProto.WGetAudioPosition): WebGetAudioPosition {
        if (proto.hasInfo()) {
            // A new AudioInfoProto is built on each parse and replaces any held info rather than
            // merging into it.
            info = AudioInfoProto().fromProto(proto.info)
        }
        return this
    }

    fun toProto(): WebMediaProto.WGetAudioPosition {
        val builder = WebMediaProto.WGetAudioPosition.newBuilder()

        // Null info leaves the field unset on the built message.
        this@WebGetAudioPosition.info?.let {
            builder.setInfo(it.toProto())
        }

        return builder.build()
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebMediaProto.WGetAudioPosition.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
}
