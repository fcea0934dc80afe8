/*
 * Converts a list of CameraInfo entries between this holder and its protobuf reply, with each
 * entry converted by CameraInfo's own fromProto and toProto; parseFrom fills this instance and
 * serializeTo writes the built message.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebGetCameraInfoCallback(var cameraInfos: MutableList<CameraInfo>? = null) : IProtoData {
    override val typeCode: Int = 0

    fun fromProto(proto: WebCameraProto.WGetCameraInfoCallback): WebGetCameraInfoCallback {
        // An empty repeated field leaves cameraInfos as it was, so an empty list sent from one
        // side arrives as null on a fresh instance.
        if (proto.cameraInfosCount > 0) {
            cameraInfos = proto.cameraInfosList.map { CameraInfo().fromProto(it) }.toMutableList()
        }
        return this
    }

    fun toProto(): WebCameraProto.WGetCameraInfoCallback {
        val builder = WebCameraProto.WGetCameraInfoCallback.newBuilder()

        this@WebGetCameraInfoCallback.cameraInfos?.let {
            builder.addAllCameraInfos(it.map { it.toProto() }.toMutableList())
        }

        return builder.build()
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebCameraProto.WGetCameraInfoCallback.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
}
