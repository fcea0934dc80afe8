/*
 * Describes a take-photo-upload request made of a question id, an action, an image reference and a
 * list of key-value parameters, converted to and from a WTakePhotoUpload message. fromProto copies
 * each set field into this instance and maps every parameter entry through KeyValueProto's
 * fromProto. toProto does the reverse, calling toProto on each entry. parseFrom and serializeTo
 * wrap these two conversions around a stream.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebTakePhotoUpload(
        questionId: String? = null,
        action: WebUtilProto.WTakePhotoUpload.TakePhotoUploadAction? = null,
        imageRef: String? = null,
        parameters: List<KeyValueProto>? = null): IProtoData {

    override val typeCode: Int = 9006

    var questionId = questionId

    var action = action

    var imageRef = imageRef

    var parameters = parameters

    fun fromProto(proto: WebUtilProto.WTakePhotoUpload): WebTakePhotoUpload {
        if (proto.hasQuestionId()) {
            questionId = proto.questionId
        }
        if (proto.hasAction()) {
            action = proto.action
        }
        if (proto.hasImageRef()) {
            imageRef = proto.imageRef
        }
        // Parameters are replaced as a whole list only when at least one entry is present. An
        // empty list in the message leaves the current value, so a fresh instance keeps null.
        if (proto.parametersCount > 0) {
            // Each entry gets a new KeyValueProto filled by its own fromProto, and the list keeps
            // the message's order.
            parameters = proto.parametersList.map {
                KeyValueProto().fromProto(it)
            }
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebUtilProto.WTakePhotoUpload.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto: WebUtilProto.WTakePhotoUpload = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebUtilProto.WTakePhotoUpload {
        val builder = WebUtilProto.WTakePhotoUpload.newBuilder()
        if (questionId != null) {
            builder.questionId = questionId!!
        }
        if (action != null) {
            builder.action = action!!
        }
        if (imageRef != null) {
            builder.imageRef = imageRef!!
        }
        // A non-null but empty list adds no entries, which is why it parses back as null rather
        // than empty.
        if (parameters != null) {
            builder.addAllParameters(parameters!!.map{it.toProto()})
        }
        return builder.build()
    }
}
