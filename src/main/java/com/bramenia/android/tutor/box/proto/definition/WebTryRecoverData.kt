/*
 * Stands for the empty WTryRecoverData protobuf message; no fields are kept, so parsing only
 * checks that the stream decodes and serializing writes a message with no fields set.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebTryRecoverData : IProtoData {

    override val typeCode: Int
        get() = 9009

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val tryRecoverData = WebUtilProto.WTryRecoverData.parseFrom(input)
        return fromProto(tryRecoverData)
    }

    override fun serializeTo(output: OutputStream): Int {
        val tryRecoverData = toProto()
        tryRecoverData.writeTo(output)
        return tryRecoverData.serializedSize
    }

    /**
     * Nothing is copied from the argument, so any unknown fields it carried are dropped and this
     * is returned unchanged.
     */
    fun fromProto(tryRecoverData: WebUtilProto.WTryRecoverData): WebTryRecoverData {

        return this
    }

    fun toProto(): WebUtilProto.WTryRecoverData {
        val tryRecoverDataBuilder = WebUtilProto.WTryRecoverData.newBuilder()
        // A fresh empty message has a serializedSize of 0, so serializeTo reports 0.
        return tryRecoverDataBuilder.build()
    }
}
