/*
 * Wraps the single optional result flag of the camera preview callback message, decoding it from a
 * stream with parseFrom and encoding it with serializeTo.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStartAndPreviewCameraCallback
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * 开启预览回调
 */
class WebStartAndPreviewCameraCallback(
        var result: Boolean? = null
) : IProtoData {
    override val typeCode: Int = 0

    fun fromProto(proto: WStartAndPreviewCameraCallback): WebStartAndPreviewCameraCallback {
        // Checking presence lets null mean the field was absent, as distinct from an explicit
        // false.
        if (proto.hasResult()) {
            result = proto.result
        }

        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WStartAndPreviewCameraCallback.parseFrom(input))
    }
	
	override fun serializeTo(output: OutputStream): Int {
        val bufSize = toProto().apply { writeTo(output) }.serializedSize

        return bufSize
    }
	
    fun toProto(): WStartAndPreviewCameraCallback {

        val builder = WStartAndPreviewCameraCallback.newBuilder()
        // Only a non-null result is set, so null round-trips as an absent field.
        result?.let {
            builder.setResult(it)
        }

        return builder.build()
    }
}
