/*
 * Carries the ABufferProtoFinished protobuf message through IProtoData with no payload: toProto
 * builds a default message that serializeTo writes, and parseFrom decodes one through fromProto,
 * which takes nothing from it.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto.ABufferProtoFinished
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppBufferProtoFinished: IProtoData {
    override fun serializeTo(output: OutputStream): Int {
        val protoData: ABufferProtoFinished = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val protoData: ABufferProtoFinished = ABufferProtoFinished.parseFrom(input)
        // Parsing still reads the stream, so malformed input throws from the protobuf parser
        // before fromProto runs.
        return fromProto(protoData)
    }

    override val typeCode: Int = 10513

    fun toProto(): ABufferProtoFinished {
        val builder = ABufferProtoFinished.newBuilder()
        return builder.build()
    }

    fun fromProto(protoData: ABufferProtoFinished): AppBufferProtoFinished {
        return this
    }
}
