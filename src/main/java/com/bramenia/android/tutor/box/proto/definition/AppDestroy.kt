/*
 * Connects the ADestroy protobuf message with IProtoData; since no fields are set or read, writing
 * emits a default message and parsing only consumes the stream before returning the same instance.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebLifeCycleProto.ADestroy
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppDestroy: IProtoData {
    override fun serializeTo(output: OutputStream): Int {
        val protoData: ADestroy = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val protoData: ADestroy = ADestroy.parseFrom(input)
        return fromProto(protoData)
    }

    override val typeCode: Int = 10601

    fun toProto(): ADestroy {
        val builder = ADestroy.newBuilder()
        return builder.build()
    }

    /**
     * With no fields to copy, the message only serves to complete parsing.
     */
    fun fromProto(protoData: ADestroy): AppDestroy {
        return this
    }
}
