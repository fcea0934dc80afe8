/*
 * Carries a quiz answer sheet element's type, icon type, title and maximum input length between
 * Kotlin and protobuf. parseFrom decodes a stream and passes the message to fromProto, which
 * mutates this instance and returns it. toProto builds a new message from the current fields, and
 * serializeTo writes that message and returns its byte count.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * @see WebRoomProto.QuizAnswerSheetElement
 */
class QuizAnswerSheetElement(
    var type: WebRoomProto.QuizAnswerSheetElement.ElementType? = null,
    var iconType: WebRoomProto.QuizAnswerSheetElement.IconType? = null,
    var title: String? = null,
    var maxInputLength: Int? = null,
): IProtoData {
    override val typeCode: Int = 0
    
    fun fromProto(proto: WebRoomProto.QuizAnswerSheetElement): QuizAnswerSheetElement {
        // Every field sits behind its own presence check, so a field absent from the message keeps
        // whatever this object already held.
        if (proto.hasType()) {
            type = proto.getType()
        }
        
        if (proto.hasIconType()) {
            iconType = proto.getIconType()
        }
        
        if (proto.hasTitle()) {
            title = proto.getTitle()
        }
        
        if (proto.hasMaxInputLength()) {
            // A present maxInputLength of 0 is still copied, because hasMaxInputLength tests
            // presence, not value.
            maxInputLength = proto.getMaxInputLength()
        }
        
        return this
    }
    
    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.QuizAnswerSheetElement.parseFrom(input)
        return fromProto(proto)
    }
    
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
    
    fun toProto(): WebRoomProto.QuizAnswerSheetElement {
        val builder = WebRoomProto.QuizAnswerSheetElement.newBuilder()
        
        type?.let { builder.setType(it) }
        iconType?.let { builder.setIconType(it) }
        title?.let { builder.setTitle(it) }
        // Only non-null fields reach the builder, so a null maxInputLength stays unset instead of
        // being encoded as 0.
        maxInputLength?.let { builder.setMaxInputLength(it) }
        
        return builder.build()
    }
}
