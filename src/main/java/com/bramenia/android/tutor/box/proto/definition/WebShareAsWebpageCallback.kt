/*
 * Holds a share-as-webpage result and converts it to and from a WShareAsWebpageCallback protobuf.
 * parseFrom decodes bytes and fills this same instance through fromProto, while serializeTo writes
 * what toProto builds.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto.WShareAsWebpageCallback
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebShareAsWebpageCallback(var result: WShareAsWebpageCallback.ShareResult? = null) : IProtoData {
    override val typeCode: Int = 0

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WShareAsWebpageCallback.parseFrom(input)
        return fromProto(proto)
    }

    /**
     * Only a set result is copied and this instance is returned, so a message without one keeps
     * the prior value.
     */
    fun fromProto(proto: WShareAsWebpageCallback): WebShareAsWebpageCallback {
        if (proto.hasResult()) {
            this.result = proto.result
        }
        return this
    }

    fun toProto(): WShareAsWebpageCallback {
        val builder = WShareAsWebpageCallback.newBuilder()
        // A null result is left out of the message rather than written as a default.
        result?.let { builder.setResult(it) }
        return builder.build()
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
}
