/*
 * Converts camera type, front mirroring, width and height between nullable Kotlin properties and
 * the WEngineStartCapture protobuf message, in both directions. parseFrom and serializeTo wrap
 * those conversions in stream reading and writing.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebEngineStartCapture(
    var cameraType: WebCameraProto.CameraType? = null,
    var frontMirror: Boolean? = null,
    var width: Float? = null,
    var height: Float? = null
): IProtoData {
    
    override val typeCode: Int = 1005

    /**
     * A null property leaves its field unset, so the receiver's has check reports it absent.
     */
    fun toProto(): WebCameraProto.WEngineStartCapture {
        return WebCameraProto.WEngineStartCapture.newBuilder().also { builder ->
            cameraType?.let { builder.cameraType = it }
            frontMirror?.let { builder.frontMirror = it }
            width?.let { builder.width = it }
            height?.let { builder.height = it }
        }.build()
    }
    
    /**
     * Mutates and returns this instance, so a property whose field is unset keeps its previous
     * value.
     */
    fun fromProto(proto: WebCameraProto.WEngineStartCapture): WebEngineStartCapture {
        if (proto.hasCameraType()) cameraType = proto.cameraType
        if (proto.hasFrontMirror()) frontMirror = proto.frontMirror
        if (proto.hasWidth()) width = proto.width
        if (proto.hasHeight()) height = proto.height
        return this
    }
    
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebCameraProto.WEngineStartCapture.parseFrom(input))
    }
    
    override fun serializeTo(output: OutputStream): Int {
        return toProto().also { it.writeTo(output) }.serializedSize
    }
}
