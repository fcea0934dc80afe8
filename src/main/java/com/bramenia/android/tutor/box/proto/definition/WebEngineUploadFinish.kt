/*
 * Maps an image upload status and message text between nullable properties and the
 * WEngineUploadFinish protobuf message, in both directions, for stream transfer through
 * IProtoData.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebEngineUploadFinish(
    var uploadStatus: WebCameraProto.ImageUploadStatus? = null,
    var message: String? = null
): IProtoData {
    
    override val typeCode: Int = 1007

    fun toProto(): WebCameraProto.WEngineUploadFinish {
        return WebCameraProto.WEngineUploadFinish.newBuilder().also { builder ->
            uploadStatus?.let { builder.uploadStatus = it }
            message?.let { builder.message = it }
        }.build()
    }
    
    /**
     * Only set fields overwrite properties, so reading a message without message into an instance
     * that already holds text leaves that text in place.
     */
    fun fromProto(proto: WebCameraProto.WEngineUploadFinish): WebEngineUploadFinish {
        if (proto.hasUploadStatus()) uploadStatus = proto.uploadStatus
        if (proto.hasMessage()) message = proto.message
        return this
    }
    
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebCameraProto.WEngineUploadFinish.parseFrom(input))
    }
    
    /**
     * Returns the byte count of the message just written.
     */
    override fun serializeTo(output: OutputStream): Int {
        return toProto().also { it.writeTo(output) }.serializedSize
    }
}
