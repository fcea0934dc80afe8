/*
 * Converts between the nullable fields of this class and the WCaptureH5Callback protobuf message:
 * parseFrom decodes a stream through fromProto, and serializeTo encodes through toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebCaptureH5Callback(
    var imageRef: String? = null,
    var imageId: String? = null,
    var isSuccess: Boolean? = null

) : IProtoData {

    override val typeCode: Int
        get() = 0

    /**
     * Sets only the fields the message has and returns this same instance, so absent fields keep
     * their prior values: an instance holding imageId "a" that reads a message without imageId
     * still holds "a".
     */
    fun fromProto(data: WebUtilProto.WCaptureH5Callback): WebCaptureH5Callback {
        if (data.hasImageRef()) imageRef = data.imageRef
        if (data.hasImageId()) imageId = data.imageId
        if (data.hasIsSuccess()) isSuccess = data.isSuccess
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val data = WebUtilProto.WCaptureH5Callback.parseFrom(input)
        return fromProto(data)
    }

    override fun serializeTo(output: OutputStream): Int {
        val data = toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    /**
     * Null properties are left unset on the builder, while an isSuccess of false is still set
     * explicitly, unlike null.
     */
    fun toProto(): WebUtilProto.WCaptureH5Callback {
        val data = WebUtilProto.WCaptureH5Callback.newBuilder().apply {
            this@WebCaptureH5Callback.imageRef?.let { setImageRef(it)}
            this@WebCaptureH5Callback.imageId?.let { setImageId(it)}
            this@WebCaptureH5Callback.isSuccess?.let { setIsSuccess(it)}

        }.build()
        return data
    }
}
