/*
 * Mirrors the room proto's hitable area: four double edges named left, top, right and bottom, plus
 * a responder enum. Each value is nullable and maps to one optional proto field. fromProto fills
 * only what the message marks present, toProto sets only what is non-null, and the stream methods
 * wrap those two.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class HitableAreaProto(
    var left: Double? = null,
    var top: Double? = null,
    var right: Double? = null,
    var bottom: Double? = null,
    var responder: WebRoomProto.HitableAreaProto.Responder? = null
) : IProtoData {

    override val typeCode: Int
        get() = 0

    /**
     * Calling this on a reused instance can mix old and new edges, since unset fields are not
     * cleared.
     */
    fun fromProto(proto: WebRoomProto.HitableAreaProto): HitableAreaProto {
        if (proto.hasLeft()) {
            left = proto.left
        }
        if (proto.hasTop()) {
            top = proto.top
        }
        if (proto.hasRight()) {
            right = proto.right
        }
        if (proto.hasBottom()) {
            bottom = proto.bottom
        }
        if (proto.hasResponder()) {
            responder = proto.responder
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto  = WebRoomProto.HitableAreaProto.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    /**
     * No check ties the edges together; left may exceed right, and all values are passed through
     * as given.
     */
    fun toProto(): WebRoomProto.HitableAreaProto {

        val builder = WebRoomProto.HitableAreaProto.newBuilder()
        left?.let {
            builder.setLeft(it)
        }
        top?.let {
            builder.setTop(it)
        }
        right?.let {
            builder.setRight(it)
        }
        bottom?.let {
            builder.setBottom(it)
        }
        responder?.let {
            builder.setResponder(it)
        }
        return builder.build()
    }
}
