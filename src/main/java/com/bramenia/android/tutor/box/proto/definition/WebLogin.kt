/*
 * Wraps the WLogin protobuf message, which has no fields. toProto always builds an empty message
 * and fromProto changes nothing, so an instance carries only its typeCode.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebLogin(
): IProtoData {
    override val typeCode: Int= 407

    fun toProto(): WebNavigateProto.WLogin {
        val builder= WebNavigateProto.WLogin.newBuilder()
        return builder.build()
    }

    fun fromProto(proto: WebNavigateProto.WLogin): WebLogin {
        return this
    }

    /**
     * With no fields set, the built message has a serializedSize of 0, so this writes no bytes and
     * returns 0.
     */
    override fun serializeTo(output: OutputStream): Int {
        return toProto().also{it.writeTo(output)}.serializedSize
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        // The input is still decoded and checked, and any bytes it holds are dropped once
        // fromProto ignores the message.
        return fromProto(WebNavigateProto.WLogin.parseFrom(input))
    }

}
