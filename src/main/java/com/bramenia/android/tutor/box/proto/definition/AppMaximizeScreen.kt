/*
 * Binds the field-less AMaximizeScreen protobuf message to IProtoData under type code 10605.
 * Neither fromProto nor toProto carries any data. Parsing therefore only checks that the input is
 * a valid message, and serializing writes an empty message.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebLifeCycleProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class AppMaximizeScreen : IProtoData {
    override val typeCode: Int = 10605

    fun fromProto(proto: WebLifeCycleProto.AMaximizeScreen): AppMaximizeScreen {
        return this
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebLifeCycleProto.AMaximizeScreen.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        // This is always 0, because the built message has no fields and so writeTo emits no bytes.
        return proto.getSerializedSize()
    }

    fun toProto(): WebLifeCycleProto.AMaximizeScreen {
        var builder = WebLifeCycleProto.AMaximizeScreen.newBuilder()
        return builder.build()
    }
}
