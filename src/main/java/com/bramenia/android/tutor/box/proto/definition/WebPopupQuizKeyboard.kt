/*
 * Maps a popup quiz keyboard message from WebRoomProto to a Kotlin object with nullable fields and
 * back, where null stands for an unset field. parseFrom decodes the stream and fills this object
 * through fromProto. serializeTo builds the proto with toProto, writes it and returns its byte
 * size. The two buttons are converted by QuizButton's own fromProto and toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebPopupQuizKeyboard(
    var initMsg: String? = null,
    var limit: Int? = null,
    var title: String? = null,
    var leftButton: QuizButton? = null,
    var rightButton: QuizButton? = null
) : IProtoData {

    override val typeCode: Int = 521

    /**
     * Copies only the fields the proto reports as present and returns this same object, so absent
     * fields keep their earlier values.
     */
    fun fromProto(proto: WebRoomProto.WPopupQuizKeyboard): WebPopupQuizKeyboard {
        if (proto.hasInitMsg()) {
            initMsg = proto.initMsg
        }
        if (proto.hasLimit()) {
            limit = proto.limit
        }
        if (proto.hasTitle()) {
            title = proto.title
        }
        if (proto.hasLeftButton()) {
            leftButton = QuizButton().fromProto(proto.leftButton)
        }
        if (proto.hasRightButton()) {
            rightButton = QuizButton().fromProto(proto.rightButton)
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.WPopupQuizKeyboard.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        return toProto().apply {
            writeTo(output)
        }.serializedSize
    }

    /**
     * A null limit or title leaves that field unset on the builder rather than writing any value.
     */
    fun toProto(): WebRoomProto.WPopupQuizKeyboard {
        val builder = WebRoomProto.WPopupQuizKeyboard.newBuilder()
        initMsg?.let {
            builder.initMsg = it
        }
        limit?.let {
            builder.limit = it
        }
        title?.let {
            builder.title = it
        }
        leftButton?.let {
            builder.leftButton = it.toProto()
        }
        rightButton?.let {
            builder.rightButton = it.toProto()
        }
        return builder.build()
    }
}
