/*
 * Wraps a WShowEnterLoading message that has no fields here, so the class only signals an event
 * through IProtoData, using the same fromProto and toProto pair as the sibling definitions.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebBizEventProto.WShowEnterLoading
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebShowEnterLoading: IProtoData {
    override val typeCode: Int = 904
    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        // Decoding still runs, so malformed bytes raise InvalidProtocolBufferException even though
        // fromProto ignores the parsed message.
        val proto = WShowEnterLoading.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun fromProto(proto: WShowEnterLoading): WebShowEnterLoading {
        return this
    }

    fun toProto(): WShowEnterLoading {
        val builder = WShowEnterLoading.newBuilder()
        return builder.build()
    }
}
