/*
 * Maps a single PermissionType enum field to and from the WCheckPermission protobuf message, with
 * typeCode fixed at 701; decoding runs through fromProto and encoding through toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebPermissionProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebCheckPermission(
    var permission: WebPermissionProto.PermissionType? = null

) : IProtoData {

    override val typeCode: Int
        get() = 701

    /**
     * Leaves permission unchanged when the message has no permission, then returns this same
     * instance instead of a new one.
     */
    fun fromProto(data: WebPermissionProto.WCheckPermission): WebCheckPermission {
        if (data.hasPermission()) permission = data.permission
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val data = WebPermissionProto.WCheckPermission.parseFrom(input)
        return fromProto(data)
    }

    override fun serializeTo(output: OutputStream): Int {
        val data = toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    fun toProto(): WebPermissionProto.WCheckPermission {
        val data = WebPermissionProto.WCheckPermission.newBuilder().apply {
            // A null permission is left unset on the builder.
            this@WebCheckPermission.permission?.let { setPermission(it)}

        }.build()
        return data
    }
}
