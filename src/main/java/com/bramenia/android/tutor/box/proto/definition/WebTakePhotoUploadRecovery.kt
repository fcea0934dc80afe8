/*
 * Wraps a question id and a nested photo-upload callback as a message that callers read from a
 * stream with parseFrom and write with serializeTo. Both paths go through fromProto and toProto,
 * which copy a field only when it is set, so a null property and an absent proto field stand for
 * each other. parseFrom fills this instance and returns it rather than a new object.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * 恢复拍照上传的回调
 */
class WebTakePhotoUploadRecovery(
    var questionId: String? = null,
    var takePhotoUploadCallback: WebTakePhotoUploadCallback? = null

) : IProtoData {

    override val typeCode: Int = 0

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebUtilProto.WTakePhotoUploadRecovery.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val toProto = toProto()
        toProto.writeTo(output)
        return toProto.serializedSize
    }

    fun fromProto(proto: WebUtilProto.WTakePhotoUploadRecovery) = apply {
        if (proto.hasQuestionId()) {
            questionId = proto.questionId
        }
        // The nested message is converted by a fresh WebTakePhotoUploadCallback's own fromProto,
        // so that class's field rules apply inside it.
        if (proto.hasTakePhotoUploadCallback()) {
            takePhotoUploadCallback = WebTakePhotoUploadCallback().fromProto(proto.takePhotoUploadCallback)
        }
    }

    fun toProto(): WebUtilProto.WTakePhotoUploadRecovery {
        val builder = WebUtilProto.WTakePhotoUploadRecovery.newBuilder()
        questionId?.let {
            builder.questionId = it
        }
        takePhotoUploadCallback?.let {
            builder.takePhotoUploadCallback = it.toProto()
        }
        return builder.build()
    }
}
