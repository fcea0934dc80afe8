/*
 * Carries a permission type between a protobuf WRequestPermission message and a mutable holder
 * that reports type code 702 through IProtoData. Incoming bytes go from parseFrom to fromProto,
 * which copies the field into this object. Outgoing data goes from serializeTo to toProto, which
 * builds a fresh message that is then written.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebPermissionProto.PermissionType
import com.vallenix.tutor.live.jsinterface.proto.java.WebPermissionProto.WRequestPermission
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebRequestPermission(
        var permission: PermissionType? = null
) : IProtoData {

    override val typeCode: Int = 702

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WRequestPermission.parseFrom(input))
    }

    /**
     * Fills this instance in place and returns it. When the message lacks the field, permission
     * keeps its previous value instead of being reset to null.
     */
    fun fromProto(proto: WRequestPermission): WebRequestPermission {
        if (proto.hasPermission()) {
            this.permission = proto.permission
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WRequestPermission {
        val b = WRequestPermission.newBuilder()

        this.permission?.let {
            b.permission = it
        }

        return b.build()
    }
}
