/*
 * Carries an optional Boolean between this holder and its protobuf reply; parseFrom decodes into
 * the same instance through fromProto, and serializeTo writes the toProto message and returns its
 * serialized size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebGetLocalInfoCallback(var isPlayingMusic: Boolean? = null) : IProtoData {
    override val typeCode: Int = 0

    fun fromProto(proto: WebRoomProto.WGetLocalInfoCallback): WebGetLocalInfoCallback {
        // Presence is tested rather than the value, so an explicit false is copied, while an
        // absent field keeps the current value, which is null on a new instance.
        if (proto.hasIsPlayingMusic()) {
            isPlayingMusic = proto.isPlayingMusic
        }
        return this
    }

    fun toProto(): WebRoomProto.WGetLocalInfoCallback {
        val builder = WebRoomProto.WGetLocalInfoCallback.newBuilder()

        this@WebGetLocalInfoCallback.isPlayingMusic?.let {
            builder.setIsPlayingMusic(it)
        }

        return builder.build()
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.WGetLocalInfoCallback.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
}
