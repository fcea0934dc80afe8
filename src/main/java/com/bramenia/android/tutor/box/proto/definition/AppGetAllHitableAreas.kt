/*
 * Represents the AGetAllHitableAreas protobuf message as IProtoData without any payload: toProto
 * builds a default message for serializeTo to write and size, and parseFrom reads one from the
 * input and returns the receiver through fromProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto.AGetAllHitableAreas
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppGetAllHitableAreas: IProtoData {
    override fun serializeTo(output: OutputStream): Int {
        val protoData: AGetAllHitableAreas = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val protoData: AGetAllHitableAreas = AGetAllHitableAreas.parseFrom(input)
        return fromProto(protoData)
    }

    override val typeCode: Int = 10500

    fun toProto(): AGetAllHitableAreas {
        val builder = AGetAllHitableAreas.newBuilder()
        // Nothing is set on the builder, so every field keeps its default value.
        return builder.build()
    }

    fun fromProto(protoData: AGetAllHitableAreas): AppGetAllHitableAreas {
        return this
    }
}
