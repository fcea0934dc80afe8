/*
 * Converts a WebMediaProto.WSetSpeed message, type code 319, holding an optional player id and
 * playback speed. Each field is copied only when present, in both directions, so null on this side
 * and absent on the wire line up.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebSetSpeed(
    var playerId: Int? = null,
    var speed: Double? = null
): IProtoData {
    fun fromProto(proto: WebMediaProto.WSetSpeed): WebSetSpeed {
        // playerId and speed are checked separately, so a message with only speed 1.5 gives
        // playerId null and speed 1.5.
        if (proto.hasPlayerId()) {
            this.playerId = proto.playerId
        }
        if (proto.hasSpeed()) {
            this.speed = proto.speed
        }
        return this
    }

    override val typeCode = 319

    override fun parseFrom(input: InputStream): IProtoData {
        return WebMediaProto.WSetSpeed.parseFrom(input).run {
            fromProto(this)
        }
    }

    override fun serializeTo(output: OutputStream): Int {
        return toProto().run {
            writeTo(output)
            // The returned count is the message size, which matches what writeTo emitted.
            serializedSize
        }
    }

    fun toProto(): WebMediaProto.WSetSpeed {
        val builder = WebMediaProto.WSetSpeed.newBuilder()

        playerId?.let {
            builder.playerId = it
        }

        speed?.let {
            builder.speed = it
        }

        return builder.build()
    }
}
