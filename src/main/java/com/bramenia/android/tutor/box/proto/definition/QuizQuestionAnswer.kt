/*
 * Moves a list of answer strings between Kotlin and protobuf. parseFrom decodes the stream into
 * this instance via fromProto, and serializeTo encodes a message built fresh by toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * @see WebRoomProto.QuizQuestionAnswer
 */
class QuizQuestionAnswer(
    var answers: List<String>? = null,
): IProtoData {
    override val typeCode: Int = 0
    
    fun fromProto(proto: WebRoomProto.QuizQuestionAnswer): QuizQuestionAnswer {
        // A repeated field has no presence check, so the count stands in for one. An empty list
        // leaves answers untouched, and because null and an empty list encode the same way, both
        // decode back as null on a fresh object.
        if (proto.answersCount > 0) {
            answers = proto.answersList.toList()
        }
        
        return this
    }
    
    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.QuizQuestionAnswer.parseFrom(input)
        return fromProto(proto)
    }
    
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
    
    fun toProto(): WebRoomProto.QuizQuestionAnswer {
        val builder = WebRoomProto.QuizQuestionAnswer.newBuilder()
        
        answers?.let { builder.addAllAnswers(it) }
        
        return builder.build()
    }
}
