/*
 * Holds the failure reply to a WebDownloadFile request, an error type plus a message, and converts
 * it to and from WebStoreProto.WDownloadFileError. Its type code is 0, the same value
 * WebDownloadFileResult uses. Null properties stay out of the built message, and parseFrom writes
 * the fields that are present onto this instance and returns it.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * [WebDownloadFile]失败的响应。
 */
class WebDownloadFileError(
    var errorType: WebStoreProto.WDownloadFileError.ErrorType? = null,
    var message: String? = null
) : IProtoData {

    override val typeCode: Int = 0

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebStoreProto.WDownloadFileError.parseFrom(input)
        return fromProto(proto)
    }

    fun toProto(): WebStoreProto.WDownloadFileError {
        val builder = WebStoreProto.WDownloadFileError.newBuilder()
        errorType?.run(builder::setErrorType)
        message?.run(builder::setMessage)
        return builder.build()
    }

    fun fromProto(proto: WebStoreProto.WDownloadFileError): WebDownloadFileError {
        // A missing errorType leaves the property null rather than taking the proto getter's
        // default value.
        if (proto.hasErrorType()) errorType = proto.errorType
        if (proto.hasMessage()) message = proto.message
        return this
    }
}
