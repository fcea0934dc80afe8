/*
 * Wraps the APageLeave protobuf message, type code 10506, which holds one optional page id where
 * null means the field is absent. parseFrom reads a message and fills this instance in place.
 * serializeTo writes the output of toProto and returns its byte count.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class AppPageLeave(
    var pageId: Int? = null
) : IProtoData {
    override val typeCode: Int = 10506

    fun fromProto(proto: WebRoomProto.APageLeave): AppPageLeave {
        // If the message lacks the field, pageId keeps its earlier value instead of being reset to
        // null.
        if (proto.hasPageId()) {
            pageId = proto.getPageId()
        }
        return this
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.APageLeave.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.getSerializedSize()
    }

    fun toProto(): WebRoomProto.APageLeave {
        var builder = WebRoomProto.APageLeave.newBuilder()
        // A pageId of 0 is still set, so it parses back as 0 rather than null.
        pageId?.let {
            builder.setPageId(it.toInt())
        }
        return builder.build()
    }
}
