/*
 * Bridges the protobuf message AActive and the IProtoData interface: serializeTo builds a message
 * with no fields set and writes it, and parseFrom reads one from the stream but keeps none of its
 * content.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebLifeCycleProto.AActive
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppActive: IProtoData {
    override fun serializeTo(output: OutputStream): Int {
        val protoData: AActive = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val protoData: AActive = AActive.parseFrom(input)
        return fromProto(protoData)
    }

    override val typeCode: Int = 10600

    fun toProto(): AActive {
        val builder = AActive.newBuilder()
        return builder.build()
    }

    fun fromProto(protoData: AActive): AppActive {
        // Nothing is copied, so parseFrom returns this same instance.
        return this
    }
}
