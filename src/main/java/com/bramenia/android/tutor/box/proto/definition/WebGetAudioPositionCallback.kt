/*
 * Moves an optional Long position between this holder and its protobuf reply; fromProto copies it
 * only when present and returns this, and serializeTo writes the toProto result and returns its
 * byte count.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebGetAudioPositionCallback(var currentAudioPosition: Long? = null) : IProtoData {
    override val typeCode: Int = 0

    fun fromProto(proto: WebMediaProto.WGetAudioPositionCallback): WebGetAudioPositionCallback {
        // Presence is checked instead of the value, so a sent position of 0 is still copied, while
        // a missing one keeps the current field.
        if (proto.hasCurrentAudioPosition()) {
            currentAudioPosition = proto.currentAudioPosition
        }
        return this
    }

    fun toProto(): WebMediaProto.WGetAudioPositionCallback {
        val builder = WebMediaProto.WGetAudioPositionCallback.newBuilder()

        this@WebGetAudioPositionCallback.currentAudioPosition?.let {
            builder.setCurrentAudioPosition(it)
        }

        return builder.build()
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebMediaProto.WGetAudioPositionCallback.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
}
