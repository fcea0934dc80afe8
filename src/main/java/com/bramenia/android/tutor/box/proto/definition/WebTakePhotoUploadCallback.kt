/*
 * Holds the outcome of a take-photo upload, converted to and from a WTakePhotoUploadCallback
 * message. The outcome is a success flag, an image id, an image reference, error text and the
 * action it answers, all optional. fromProto overwrites only the fields the message has set and
 * returns this instance, and parseFrom decodes a stream into it. serializeTo writes toProto's
 * message and returns its encoded size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebTakePhotoUploadCallback(
        isSuccess: Boolean? = null,
        imageId: String? = null,
        imageRef: String? = null,
        errorReason: String? = null,
        action: WebUtilProto.WTakePhotoUpload.TakePhotoUploadAction? = null): IProtoData {

    override val typeCode: Int = 0

    var isSuccess = isSuccess

    var imageId = imageId

    var imageRef = imageRef

    var errorReason = errorReason

    var action = action

    /**
     * Calling this on an instance that already holds values merges them. For example, with imageId
     * "a" already set and a message that carries only isSuccess, the result keeps imageId "a" and
     * also gains isSuccess.
     */
    fun fromProto(proto: WebUtilProto.WTakePhotoUploadCallback): WebTakePhotoUploadCallback {
        // hasIsSuccess separates an explicit false from an absent flag, so isSuccess becomes false
        // only when the message actually carries false.
        if (proto.hasIsSuccess()) {
            isSuccess = proto.isSuccess
        }
        if (proto.hasImageId()) {
            imageId = proto.imageId
        }
        if (proto.hasImageRef()) {
            imageRef = proto.imageRef
        }
        if (proto.hasErrorReason()) {
            errorReason = proto.errorReason
        }
        if (proto.hasAction()) {
            action = proto.action
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebUtilProto.WTakePhotoUploadCallback.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto: WebUtilProto.WTakePhotoUploadCallback = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebUtilProto.WTakePhotoUploadCallback {
        val builder = WebUtilProto.WTakePhotoUploadCallback.newBuilder()
        // A null flag is left out of the message instead of being written as false, so a parsed
        // copy still reports it as absent through hasIsSuccess.
        if (isSuccess != null) {
            builder.isSuccess = isSuccess!!
        }
        if (imageId != null) {
            builder.imageId = imageId!!
        }
        if (imageRef != null) {
            builder.imageRef = imageRef!!
        }
        if (errorReason != null) {
            builder.errorReason = errorReason!!
        }
        if (action != null) {
            builder.action = action!!
        }
        return builder.build()
    }
}
