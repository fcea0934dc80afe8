/*
 * Carries a LoginResult enum for the WLoginCallback protobuf message. toProto sets the result only
 * when it is non-null, and fromProto copies it back only when the message has it. serializeTo and
 * parseFrom use these two for stream I/O.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebLoginCallback(
    var result:WebNavigateProto.WLoginCallback.LoginResult? = null,
): IProtoData {
    /**
     * Always 0 here.
     */
    override val typeCode: Int= 0

    fun toProto(): WebNavigateProto.WLoginCallback {
        val builder= WebNavigateProto.WLoginCallback.newBuilder()
        result?.also{ builder.setResult(it) }
        return builder.build()
    }

    /**
     * When the message has no result field, result is left as it is, so a new instance parsed from
     * an empty message keeps null.
     */
    fun fromProto(proto: WebNavigateProto.WLoginCallback): WebLoginCallback {
        if (proto.hasResult()) {
            result= proto.result
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        return toProto().also{it.writeTo(output)}.serializedSize
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebNavigateProto.WLoginCallback.parseFrom(input))
    }

}
