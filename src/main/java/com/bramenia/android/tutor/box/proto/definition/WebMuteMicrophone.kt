/*
 * Converts a microphone mute flag under typeCode 8 to and from its protobuf message. It keeps
 * three states: null means the field is not sent, while true and false are both written
 * explicitly.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto.WMuteMicrophone
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebMuteMicrophone (var mute: Boolean? = null) : IProtoData {
    override val typeCode: Int = 8
    override fun serializeTo(output: OutputStream): Int {
        val bytes = toProto()
        bytes.writeTo(output)
        return bytes.serializedSize
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val bytes = WMuteMicrophone.parseFrom(input)
        return fromProto(bytes)
    }

    fun fromProto(proto: WMuteMicrophone): WebMuteMicrophone {
        // A received false still counts as present, so it replaces an earlier true; only an absent
        // field leaves mute unchanged.
        if (proto.hasMute()){
            mute = proto.getMute()
        }
        return this
    }

    fun toProto(): WMuteMicrophone {
        return WMuteMicrophone.newBuilder()
                .apply {
                    // Example: mute = false sets the field, so the reader sees hasMute true with
                    // the value false, unlike mute = null, which sends nothing.
                    this@WebMuteMicrophone.mute?.let { setMute(it) }
                }
        .build()
    }
}
