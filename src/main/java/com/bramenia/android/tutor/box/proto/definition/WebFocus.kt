/*
 * Carries a field-less protobuf message as IProtoData with type code 605; parseFrom decodes the
 * stream and passes it through fromProto, while serializeTo builds a message with toProto and
 * writes it.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebLifeCycleProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebFocus : IProtoData {
    override val typeCode: Int = 605

    fun fromProto(proto: WebLifeCycleProto.WFocus): WebFocus {
        return this
    }

    fun toProto(): WebLifeCycleProto.WFocus {
        val builder = WebLifeCycleProto.WFocus.newBuilder()
        return builder.build()
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebLifeCycleProto.WFocus.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        // An empty message encodes to zero bytes, so this returns 0.
        return proto.serializedSize
    }
}
