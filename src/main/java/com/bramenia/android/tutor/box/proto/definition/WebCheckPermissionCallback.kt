/*
 * Maps a PermissionState enum field to and from the WCheckPermissionCallback protobuf message;
 * typeCode is 0, as for the other callback classes shown here.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebPermissionProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebCheckPermissionCallback(
    var state: WebPermissionProto.PermissionState? = null

) : IProtoData {

    override val typeCode: Int
        get() = 0

    fun fromProto(data: WebPermissionProto.WCheckPermissionCallback): WebCheckPermissionCallback {
        if (data.hasState()) state = data.state
        return this
    }

    /**
     * Parses the message from the stream, then fills this instance through fromProto and returns
     * it; malformed bytes raise the protobuf parse exception before any field changes.
     */
    override fun parseFrom(input: InputStream): IProtoData {
        val data = WebPermissionProto.WCheckPermissionCallback.parseFrom(input)
        return fromProto(data)
    }

    override fun serializeTo(output: OutputStream): Int {
        val data = toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    fun toProto(): WebPermissionProto.WCheckPermissionCallback {
        val data = WebPermissionProto.WCheckPermissionCallback.newBuilder().apply {
            // A null state is left unset on the builder.
            this@WebCheckPermissionCallback.state?.let { setState(it)}

        }.build()
        return data
    }
}
