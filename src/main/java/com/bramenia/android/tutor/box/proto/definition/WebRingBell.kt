/*
 * Holds the fields of a WRingBell protobuf message and converts them in both directions for
 * IProtoData with type code 305. The fields are a url, a playback speed and two strings named
 * onPlay and onEnd. Decoding runs parseFrom, then fromProto. Encoding runs toProto, then writeTo
 * inside serializeTo.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WRingBell
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebRingBell(
        var url: String? = null,
        var speed: Float? = null,
        var onPlay: String? = null,
        var onEnd: String? = null
) : IProtoData {

    override val typeCode: Int = 305

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WRingBell.parseFrom(input))
    }

    /**
     * Copies only the fields present in the message. For example, a message carrying just url
     * overwrites url and leaves speed, onPlay and onEnd as they were.
     */
    fun fromProto(proto: WRingBell): WebRingBell {
        if (proto.hasUrl()) {
            this.url = proto.url
        }
        if (proto.hasSpeed()) {
            this.speed = proto.speed
        }
        if (proto.hasOnPlay()) {
            this.onPlay = proto.onPlay
        }
        if (proto.hasOnEnd()) {
            this.onEnd = proto.onEnd
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    /**
     * Each null property is left unset on the builder, so the receiver sees its has-check as false
     * and a round trip keeps it null.
     */
    fun toProto(): WRingBell {
        val b = WRingBell.newBuilder()

        this.url?.let {
            b.url = it
        }

        this.speed?.let {
            b.speed = it.toFloat()
        }

        this.onPlay?.let {
            b.onPlay = it
        }

        this.onEnd?.let {
            b.onEnd = it
        }

        return b.build()
    }
}
