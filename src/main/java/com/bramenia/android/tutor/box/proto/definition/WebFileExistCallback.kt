/*
 * Carries an optional file URI for the WFileExistCallback message and converts it to and from
 * protobuf so that it can be read from or written to a stream.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebFileExistCallback(
    var fileURI: String? = null
): IProtoData {
    
    override val typeCode: Int = 0

    fun toProto(): WebStoreProto.WFileExistCallback {
        return WebStoreProto.WFileExistCallback.newBuilder().also { builder ->
            fileURI?.let { builder.fileURI = it }
        }.build()
    }
    
    /**
     * Leaves fileURI untouched when the message has no URI set, and returns this same instance.
     */
    fun fromProto(proto: WebStoreProto.WFileExistCallback): WebFileExistCallback {
        if (proto.hasFileURI()) fileURI = proto.fileURI
        return this
    }
    
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebStoreProto.WFileExistCallback.parseFrom(input))
    }
    
    override fun serializeTo(output: OutputStream): Int {
        return toProto().also { it.writeTo(output) }.serializedSize
    }
}
