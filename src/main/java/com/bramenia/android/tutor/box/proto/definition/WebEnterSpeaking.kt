/*
 * Represents the field-less WEnterSpeaking message, so every instance serializes identically.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebEnterSpeaking(
): IProtoData {
    
    override val typeCode: Int = 7

    fun toProto(): WebSpeakingProto.WEnterSpeaking {
        return WebSpeakingProto.WEnterSpeaking.newBuilder().build()
    }
    
    /**
     * The message has no fields, so nothing changes.
     */
    fun fromProto(proto: WebSpeakingProto.WEnterSpeaking): WebEnterSpeaking {
        return this
    }
    
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebSpeakingProto.WEnterSpeaking.parseFrom(input))
    }
    
    /**
     * Writes zero bytes and returns 0, because an empty protobuf message encodes to nothing.
     */
    override fun serializeTo(output: OutputStream): Int {
        return toProto().also { it.writeTo(output) }.serializedSize
    }
}
