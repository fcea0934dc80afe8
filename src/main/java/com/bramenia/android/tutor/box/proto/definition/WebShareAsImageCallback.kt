/*
 * Holds a share-as-image result and converts it to and from a WShareAsImageCallback protobuf.
 * parseFrom decodes bytes and fills this same instance through fromProto, while serializeTo writes
 * what toProto builds.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto.WShareAsImageCallback
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebShareAsImageCallback(var result: WShareAsImageCallback.ShareResult? = null): IProtoData {
    override val typeCode: Int = 0

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WShareAsImageCallback.parseFrom(input)
        return fromProto(proto)
    }

    /**
     * Only a set result is copied and this instance is returned, so a message without a result
     * keeps the earlier value.
     */
    fun fromProto(proto: WShareAsImageCallback): WebShareAsImageCallback{
        if (proto.hasResult()) {
            this.result = proto.result
        }
        return this
    }

    fun toProto(): WShareAsImageCallback{
        val builder = WShareAsImageCallback.newBuilder()
        result?.let { builder.setResult(it) }
        return builder.build()
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        // Returns the byte count written, taken from the message's serialized size.
        return proto.serializedSize
    }
}
