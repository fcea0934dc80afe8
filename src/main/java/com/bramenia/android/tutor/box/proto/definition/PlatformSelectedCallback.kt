/*
 * Converts a single optional platform string to and from its protobuf message. parseFrom decodes a
 * stream and hands the message to fromProto, which fills this instance in place and returns it.
 * serializeTo goes the other way through toProto, building a new message on every call.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * @see WebUtilProto.PlatformSelectedCallback
 */
class PlatformSelectedCallback(
    var platform: String? = null,
): IProtoData {
    override val typeCode: Int = 0
    
    fun fromProto(proto: WebUtilProto.PlatformSelectedCallback): PlatformSelectedCallback {
        // A platform replaces the current value only when the message actually carries one, so an
        // unset field leaves any earlier value in place.
        if (proto.hasPlatform()) {
            platform = proto.getPlatform()
        }
        
        return this
    }
    
    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebUtilProto.PlatformSelectedCallback.parseFrom(input)
        return fromProto(proto)
    }
    
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
    
    fun toProto(): WebUtilProto.PlatformSelectedCallback {
        val builder = WebUtilProto.PlatformSelectedCallback.newBuilder()
        
        platform?.let { builder.setPlatform(it) }
        
        return builder.build()
    }
}
