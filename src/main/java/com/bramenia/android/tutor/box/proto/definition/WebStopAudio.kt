/*
 * Wraps an optional nested AudioInfoProto in the WStopAudio protobuf message. The nested part goes
 * through that class's own fromProto and toProto, while parseFrom and serializeTo handle the
 * stream on either side.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebStopAudio(var info: AudioInfoProto? = null) : IProtoData {
    @InternalProtoData
    override val typeCode = 303

    /**
     * A fresh AudioInfoProto is built from the nested message each time, so an earlier info is
     * replaced, not merged, and it is left alone when the field is missing.
     */
    fun fromProto(proto: WebMediaProto.WStopAudio): WebStopAudio {
        if (proto.hasInfo()) {
            info = AudioInfoProto().fromProto(proto.info)
        }
        return this
    }

    fun toProto(): WebMediaProto.WStopAudio {
        return WebMediaProto.WStopAudio.newBuilder().also {
            // A null info leaves the nested field unset, so the reader's hasInfo() is false.
            info?.let { v ->
				it.info = v.toProto()
			}
        }.build()
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebMediaProto.WStopAudio.parseFrom(input)
        return fromProto(proto)
    }

    /**
     * The returned serializedSize is the byte count that writeTo wrote.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
}
