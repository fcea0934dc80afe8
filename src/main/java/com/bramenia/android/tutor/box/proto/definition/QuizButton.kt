/*
 * Converts a quiz button's type, disable flag and onClick string to and from protobuf. Reading
 * goes through parseFrom and then fromProto, which updates this object in place and returns it.
 * Writing goes through toProto and then serializeTo, which streams the message and returns how
 * many bytes it took.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * @see WebRoomProto.QuizButton
 */
class QuizButton(
    var type: WebRoomProto.QuizButton.QuizButtonType? = null,
    var disable: Boolean? = null,
    var onClick: String? = null,
): IProtoData {
    override val typeCode: Int = 0
    
    fun fromProto(proto: WebRoomProto.QuizButton): QuizButton {
        if (proto.hasType()) {
            type = proto.getType()
        }
        
        // hasDisable separates an explicit false from an absent flag, so disable becomes false
        // only when the sender set it.
        if (proto.hasDisable()) {
            disable = proto.getDisable()
        }
        
        if (proto.hasOnClick()) {
            onClick = proto.getOnClick()
        }
        
        return this
    }
    
    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.QuizButton.parseFrom(input)
        return fromProto(proto)
    }
    
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
    
    fun toProto(): WebRoomProto.QuizButton {
        val builder = WebRoomProto.QuizButton.newBuilder()
        
        type?.let { builder.setType(it) }
        // A null disable is not encoded at all, which keeps that distinction intact on the
        // receiving side.
        disable?.let { builder.setDisable(it) }
        onClick?.let { builder.setOnClick(it) }
        
        return builder.build()
    }
}
