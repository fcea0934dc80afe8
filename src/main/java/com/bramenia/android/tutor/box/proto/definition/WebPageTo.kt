/*
 * Converts a WPageTo protobuf message with an optional page id, type code 520, to and from this
 * class. Streams go through parseFrom and serializeTo, which use fromProto and toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto.WPageTo
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebPageTo(
    var pageId: Int? = null
) : IProtoData {
    override val typeCode: Int = 520

    fun fromProto(proto: WPageTo): WebPageTo {
        if (proto.hasPageId()) {
            this.pageId = proto.pageId
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WPageTo.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)

        return proto.serializedSize
    }

    fun toProto(): WPageTo {
        val builder = WPageTo.newBuilder()

        // A null pageId sends no field, whereas zero is still written as a present value.
        this.pageId?.let { builder.setPageId(it) }
        return builder.build()
    }
}
