/*
 * Exposes the AEndInteraction protobuf message as IProtoData; the message carries nothing here, so
 * serializeTo writes a default instance and returns its size, and parseFrom returns the receiver
 * after reading.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto.AEndInteraction
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppEndInteraction: IProtoData {
    override fun serializeTo(output: OutputStream): Int {
        val protoData: AEndInteraction = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val protoData: AEndInteraction = AEndInteraction.parseFrom(input)
        return fromProto(protoData)
    }

    override val typeCode: Int = 10505

    fun toProto(): AEndInteraction {
        // No setters are called, so the built message holds only default values.
        val builder = AEndInteraction.newBuilder()
        return builder.build()
    }

    fun fromProto(protoData: AEndInteraction): AppEndInteraction {
        return this
    }
}
