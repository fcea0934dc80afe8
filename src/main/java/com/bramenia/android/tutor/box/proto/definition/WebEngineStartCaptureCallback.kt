/*
 * Wraps one optional result flag for the WEngineStartCaptureCallback message and converts it to
 * protobuf for writing and back again when reading.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebEngineStartCaptureCallback(
    var result: Boolean? = null
): IProtoData {
    
    override val typeCode: Int = 0

    /**
     * A null result builds an empty message.
     */
    fun toProto(): WebCameraProto.WEngineStartCaptureCallback {
        return WebCameraProto.WEngineStartCaptureCallback.newBuilder().also { builder ->
            result?.let { builder.result = it }
        }.build()
    }
    
    fun fromProto(proto: WebCameraProto.WEngineStartCaptureCallback): WebEngineStartCaptureCallback {
        if (proto.hasResult()) result = proto.result
        return this
    }
    
    /**
     * A malformed stream makes the protobuf parser throw before fromProto runs; otherwise this
     * same instance is updated and returned.
     */
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebCameraProto.WEngineStartCaptureCallback.parseFrom(input))
    }
    
    override fun serializeTo(output: OutputStream): Int {
        return toProto().also { it.writeTo(output) }.serializedSize
    }
}
