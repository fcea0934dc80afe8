/*
 * Converts a radio message pattern to and from protobuf: an optional business number plus a
 * repeated list of integer codes. parseFrom decodes the stream and delegates to fromProto, which
 * fills this object and returns it. serializeTo writes the message that toProto builds and returns
 * its byte size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * @see WebRoomProto.WRegisterRadioMessage.RadioMessagePattern
 */
class RadioMessagePattern(
    var business: Int? = null,
    var code: List<Int>? = null,
): IProtoData {
    override val typeCode: Int = 0
    
    fun fromProto(proto: WebRoomProto.WRegisterRadioMessage.RadioMessagePattern): RadioMessagePattern {
        if (proto.hasBusiness()) {
            business = proto.getBusiness()
        }
        
        // Codes are copied only when at least one is present. toList gives a Kotlin list separate
        // from the message's own.
        if (proto.codeCount > 0) {
            code = proto.codeList.toList()
        }
        
        return this
    }
    
    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.WRegisterRadioMessage.RadioMessagePattern.parseFrom(input)
        return fromProto(proto)
    }
    
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
    
    fun toProto(): WebRoomProto.WRegisterRadioMessage.RadioMessagePattern {
        val builder = WebRoomProto.WRegisterRadioMessage.RadioMessagePattern.newBuilder()
        
        business?.let { builder.setBusiness(it) }
        // An empty code list adds nothing to the message, so it reads back as no codes and leaves
        // code null on a fresh object.
        code?.let { builder.addAllCode(it) }
        
        return builder.build()
    }
}
