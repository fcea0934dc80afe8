/*
 * Converts an optional soundId to and from its protobuf message. parseFrom decodes a stream into
 * this instance through fromProto and throws InvalidProtocolBufferException on malformed bytes.
 * serializeTo writes the message from toProto and returns its serialized size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * @see WebMediaProto.RingBellInfoProto
 */
class RingBellInfoProto(
    var soundId: Int? = null,
): IProtoData {
    override val typeCode: Int = 0
    
    fun fromProto(proto: WebMediaProto.RingBellInfoProto): RingBellInfoProto {
        // soundId changes only when the message sets it, so decoding into an existing object
        // otherwise keeps its old id.
        if (proto.hasSoundId()) {
            soundId = proto.getSoundId()
        }
        
        return this
    }
    
    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebMediaProto.RingBellInfoProto.parseFrom(input)
        return fromProto(proto)
    }
    
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
    
    fun toProto(): WebMediaProto.RingBellInfoProto {
        val builder = WebMediaProto.RingBellInfoProto.newBuilder()
        
        soundId?.let { builder.setSoundId(it) }
        
        return builder.build()
    }
}
