/*
 * Adapts the protobuf message ABackground to IProtoData; serializeTo writes a builder's default
 * message and reports its size, while parseFrom consumes a message from the stream and returns the
 * receiver unchanged.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebLifeCycleProto.ABackground
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppBackground: IProtoData {
    override fun serializeTo(output: OutputStream): Int {
        val protoData: ABackground = toProto()
        protoData.writeTo(output)
        // serializedSize is the length of what writeTo just wrote, so the return value equals the
        // bytes added to output.
        return protoData.serializedSize
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val protoData: ABackground = ABackground.parseFrom(input)
        return fromProto(protoData)
    }

    override val typeCode: Int = 10603

    fun toProto(): ABackground {
        val builder = ABackground.newBuilder()
        return builder.build()
    }

    fun fromProto(protoData: ABackground): AppBackground {
        return this
    }
}
