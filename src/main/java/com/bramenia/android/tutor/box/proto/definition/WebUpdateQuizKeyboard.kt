/*
 * Carries an optional left and right QuizButton and converts them to and from the
 * WUpdateQuizKeyboard protobuf message. parseFrom decodes into this instance through fromProto,
 * which builds a new QuizButton for each present field, and serializeTo writes what toProto
 * builds, converting each non-null button through its own toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebUpdateQuizKeyboard(
    var leftButton: QuizButton? = null,
    var rightButton: QuizButton? = null
) : IProtoData {

    override val typeCode: Int
        get() = 523

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val updateQuizKeyboard = WebRoomProto.WUpdateQuizKeyboard.parseFrom(input)
        return fromProto(updateQuizKeyboard)
    }

    override fun serializeTo(output: OutputStream): Int {
        val updateQuizKeyboard = toProto()
        updateQuizKeyboard.writeTo(output)
        // Returns the byte count that writeTo just produced.
        return updateQuizKeyboard.serializedSize
    }

    fun fromProto(updateQuizKeyboard: WebRoomProto.WUpdateQuizKeyboard): WebUpdateQuizKeyboard {
        // Both buttons are handled alike and independently: a message with only a right button
        // leaves leftButton as it was, which is null on a fresh instance.
        if(updateQuizKeyboard.hasLeftButton()) leftButton = QuizButton().fromProto(updateQuizKeyboard.leftButton)
        if(updateQuizKeyboard.hasRightButton()) rightButton = QuizButton().fromProto(updateQuizKeyboard.rightButton)
        return this
    }

    fun toProto(): WebRoomProto.WUpdateQuizKeyboard {
        val updateQuizKeyboardBuilder = WebRoomProto.WUpdateQuizKeyboard.newBuilder()
        leftButton?.let {
            updateQuizKeyboardBuilder.setLeftButton(it.toProto())
        }
        rightButton?.let {
            updateQuizKeyboardBuilder.setRightButton(it.toProto())
        }
        return updateQuizKeyboardBuilder.build()
    }
}
