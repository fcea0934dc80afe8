/*
 * Converts four Double edges, named left, right, top and bottom, between a WScreenRecordStart
 * protobuf message and a mutable holder with type code 320. Incoming data flows from parseFrom to
 * fromProto, and outgoing data from toProto to serializeTo. Each edge is optional on both sides,
 * so any subset of them may be present.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WScreenRecordStart
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebScreenRecordStart(
        var left: Double? = null,
        var right: Double? = null,
        var top: Double? = null,
        var bottom: Double? = null
) : IProtoData {

    override val typeCode: Int = 320

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WScreenRecordStart.parseFrom(input))
    }

    /**
     * Copies each edge independently. For example, a message with only left and top set updates
     * those two and keeps right and bottom unchanged, possibly still null.
     */
    fun fromProto(proto: WScreenRecordStart): WebScreenRecordStart {
        if (proto.hasLeft()) {
            this.left = proto.left
        }
        if (proto.hasRight()) {
            this.right = proto.right
        }
        if (proto.hasTop()) {
            this.top = proto.top
        }
        if (proto.hasBottom()) {
            this.bottom = proto.bottom
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    /**
     * Null edges are skipped, so a default-constructed instance serializes to an empty message of
     * zero bytes.
     */
    fun toProto(): WScreenRecordStart {
        val b = WScreenRecordStart.newBuilder()

        this.left?.let {
            b.left = it
        }

        this.right?.let {
            b.right = it
        }

        this.top?.let {
            b.top = it
        }

        this.bottom?.let {
            b.bottom = it
        }

        return b.build()
    }
}
