/*
 * Converts the audio start-receive message between a Kotlin holder and the generated
 * WAudioStartReceive protobuf class. Its single nested track info goes through AudioTrackInfo's
 * own fromProto and toProto. parseFrom fills this instance and returns it, and serializeTo encodes
 * toProto's result and reports its size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebAudioStartReceive(
    var info: AudioTrackInfo? = null
) : IProtoData {

    override val typeCode: Int = 312

    fun fromProto(proto: WebMediaProto.WAudioStartReceive): WebAudioStartReceive {
        if (proto.hasInfo()) {
            // A fresh AudioTrackInfo is built on each decode, so an earlier info object is
            // replaced rather than updated.
            info = AudioTrackInfo().fromProto(proto.info)
        }
        return this
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto: WebMediaProto.WAudioStartReceive = WebMediaProto.WAudioStartReceive.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto: WebMediaProto.WAudioStartReceive = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebMediaProto.WAudioStartReceive {
        val builder = WebMediaProto.WAudioStartReceive.newBuilder()
        info?.also {
            builder.setInfo(it.toProto())
        }
        return builder.build()
    }

}
