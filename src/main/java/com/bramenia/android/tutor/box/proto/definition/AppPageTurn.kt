/*
 * Wraps the APageTurn protobuf message, type code 10501, which holds one optional page number
 * where null means the field is absent. parseFrom reads a message and fills this instance in
 * place. serializeTo writes the output of toProto and returns its byte count.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class AppPageTurn(
    var page: Int? = null
) : IProtoData {
    override val typeCode: Int = 10501

    fun fromProto(proto: WebRoomProto.APageTurn): AppPageTurn {
        // If the message lacks the field, page keeps its earlier value instead of being reset to
        // null.
        if (proto.hasPage()) {
            page = proto.getPage()
        }
        return this
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.APageTurn.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.getSerializedSize()
    }

    fun toProto(): WebRoomProto.APageTurn {
        var builder = WebRoomProto.APageTurn.newBuilder()
        // A page of 0 is still set, so it parses back as 0 rather than null.
        page?.let {
            builder.setPage(it.toInt())
        }
        return builder.build()
    }
}
