/*
 * Converts the WStartAndPreviewCamera message, which carries camera info, a preview rectangle and
 * a corner radius, to and from this Kotlin object. Nested CameraInfo and WebViewRect values go
 * through their own fromProto and toProto. Decoding therefore builds new nested objects, and
 * encoding rebuilds them as protobuf sub-messages.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStartAndPreviewCamera
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * 开启预览
 */
class WebStartAndPreviewCamera(
        var cameraInfo: CameraInfo? = null,
        var cameraPreviewRect: WebViewRect? = null,
        var cornerRadius: Float? = null
) : IProtoData {
    override val typeCode: Int = 1002

    /**
     * Each has check keeps an absent field at its current value, so a fresh instance reports a
     * missing cornerRadius as null, not 0.
     */
    fun fromProto(proto: WStartAndPreviewCamera): WebStartAndPreviewCamera {
        if (proto.hasCameraInfo()) {
            cameraInfo = CameraInfo().fromProto(proto.cameraInfo)
        }
        if (proto.hasCameraPreviewRect()) {
            cameraPreviewRect = WebViewRect().fromProto(proto.cameraPreviewRect)
        }
        if (proto.hasCornerRadius()) {
            cornerRadius = proto.cornerRadius
        }

        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WStartAndPreviewCamera.parseFrom(input))
    }
	
	override fun serializeTo(output: OutputStream): Int {
        val bufSize = toProto().apply { writeTo(output) }.serializedSize

        return bufSize
    }
	
    fun toProto(): WStartAndPreviewCamera {

        val builder = WStartAndPreviewCamera.newBuilder()
        cameraInfo?.let {
            builder.setCameraInfo(it.toProto())
        }
        cameraPreviewRect?.let {
            builder.setCameraPreviewRect(it.toProto())
        }
        // A cornerRadius of 0f is non-null and is still set, so it stays distinct from an absent
        // value.
        cornerRadius?.let {
            builder.setCornerRadius(it)
        }

        return builder.build()
    }
}
