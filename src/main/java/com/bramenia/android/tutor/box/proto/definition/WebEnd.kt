/*
 * Represents the lifecycle end signal as an empty WebLifeCycleProto.WEnd message with type code
 * 603. Nothing is stored, so fromProto ignores the parsed message, parseFrom returns this same
 * instance, and serializeTo writes an empty message.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebLifeCycleProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * 生命周期：结束
 */
class WebEnd : IProtoData {

    override val typeCode: Int = 603

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebLifeCycleProto.WEnd.parseFrom(input)
        return fromProto(proto)
    }

    fun toProto(): WebLifeCycleProto.WEnd {
        val builder = WebLifeCycleProto.WEnd.newBuilder()
        return builder.build()
    }

    fun fromProto(proto: WebLifeCycleProto.WEnd): WebEnd {
        return this
    }
}
