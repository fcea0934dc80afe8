/*
 * Maps the AClassStart protobuf message to IProtoData without any fields: serializeTo writes a
 * freshly built default message and returns its byte size, and parseFrom reads one but returns
 * this object.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto.AClassStart
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppClassStart: IProtoData {
    override fun serializeTo(output: OutputStream): Int {
        val protoData: AClassStart = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val protoData: AClassStart = AClassStart.parseFrom(input)
        return fromProto(protoData)
    }

    /**
     * Constant per class, so every instance reports the same value.
     */
    override val typeCode: Int = 10512

    fun toProto(): AClassStart {
        val builder = AClassStart.newBuilder()
        return builder.build()
    }

    fun fromProto(protoData: AClassStart): AppClassStart {
        return this
    }
}
