/*
 * Turns a speaker mute flag into a protobuf message under typeCode 314 and back. parseFrom fills
 * this instance rather than a new one and returns it.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WMuteSpeaker
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebMuteSpeaker (var mute: Boolean? = null) : IProtoData {
    override val typeCode: Int = 314
    override fun serializeTo(output: OutputStream): Int {
        val bytes = toProto()
        bytes.writeTo(output)
        return bytes.serializedSize
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        // The protobuf parseFrom reads the stream to its end as a single message, so the stream
        // must hold exactly this message and nothing after it.
        val bytes = WMuteSpeaker.parseFrom(input)
        return fromProto(bytes)
    }

    fun fromProto(proto: WMuteSpeaker): WebMuteSpeaker {
        if (proto.hasMute()){
            mute = proto.getMute()
        }
        return this
    }

    fun toProto(): WMuteSpeaker {
        return WMuteSpeaker.newBuilder()
                .apply {
                    // A null mute leaves the field unset, so an empty message is written in that
                    // case.
                    this@WebMuteSpeaker.mute?.let { setMute(it) }
                }
        .build()
    }
}
