/*
 * Wraps the WClose protobuf message with no fields read or set; the class carries only its fixed
 * typeCode of 602.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebLifeCycleProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebClose : IProtoData {

    override val typeCode: Int
        get() = 602

    /**
     * Ignores the message and returns this instance unchanged, so parseFrom yields the same object
     * it was called on.
     */
    @Suppress("UNUSED_PARAMETER")
    fun fromProto(data: WebLifeCycleProto.WClose): WebClose {
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val data = WebLifeCycleProto.WClose.parseFrom(input)
        return fromProto(data)
    }

    override fun serializeTo(output: OutputStream): Int {
        val data = toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    fun toProto(): WebLifeCycleProto.WClose {
        val data = WebLifeCycleProto.WClose.newBuilder().apply {

        }.build()
        return data
    }
}
