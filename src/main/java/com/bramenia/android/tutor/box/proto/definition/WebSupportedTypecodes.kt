/*
 * Represents a request for supported type codes that carries no fields. parseFrom reads a
 * WSupportedTypecodes message and keeps nothing from it, and serializeTo writes the empty message
 * that toProto builds.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebSupportedTypecodes: IProtoData {

    override val typeCode: Int = 9000

    fun fromProto(proto: WebUtilProto.WSupportedTypecodes): WebSupportedTypecodes {
        return this
    }

    /**
     * Parses the whole remaining stream as one message and throws if the bytes are not a valid
     * encoding.
     */
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebUtilProto.WSupportedTypecodes.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto: WebUtilProto.WSupportedTypecodes = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebUtilProto.WSupportedTypecodes {
        val builder = WebUtilProto.WSupportedTypecodes.newBuilder()
        return builder.build()
    }
}
