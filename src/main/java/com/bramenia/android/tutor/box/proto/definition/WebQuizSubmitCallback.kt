/*
 * Holds a list of QuizQuestionAnswer entries and converts it to and from the WQuizSubmitCallback
 * protobuf message. parseFrom reads a stream into this object through fromProto. serializeTo
 * writes the toProto result and returns its size in bytes.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto.WQuizSubmitCallback
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebQuizSubmitCallback(
    var questionAnswers: List<QuizQuestionAnswer>? = null
) : IProtoData {

    override val typeCode: Int = 0

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val data = WQuizSubmitCallback.parseFrom(input)
        return fromProto(data)
    }

    override fun serializeTo(output: OutputStream): Int {
        val data = toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    fun fromProto(proto: WQuizSubmitCallback): WebQuizSubmitCallback {
        // Each answer is rebuilt with its own fromProto. With no answers the field keeps its
        // current value, which is null on a fresh object.
        if (proto.questionAnswersCount > 0) {
            this.questionAnswers = proto.questionAnswersList.map {
                QuizQuestionAnswer().fromProto(it)
            }
        }
        return this
    }

    fun toProto(): WQuizSubmitCallback {
        val builder = WQuizSubmitCallback.newBuilder()
        // Converts each entry back with its toProto and keeps the list order.
        questionAnswers?.let { data ->
            builder.addAllQuestionAnswers(data.map { it.toProto() })
        }
        return builder.build()
    }

}
