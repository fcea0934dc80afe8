/*
 * Pairs the AForeground protobuf message with IProtoData: writing builds a message with no fields
 * set and streams it, while reading parses one and discards it, returning this object.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebLifeCycleProto.AForeground
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppForeground: IProtoData {
    override fun serializeTo(output: OutputStream): Int {
        val protoData: AForeground = toProto()
        protoData.writeTo(output)
        // The returned count comes from the message's computed size, so a message with no fields
        // set may report zero.
        return protoData.serializedSize
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val protoData: AForeground = AForeground.parseFrom(input)
        return fromProto(protoData)
    }

    override val typeCode: Int = 10604

    fun toProto(): AForeground {
        val builder = AForeground.newBuilder()
        return builder.build()
    }

    fun fromProto(protoData: AForeground): AppForeground {
        return this
    }
}
