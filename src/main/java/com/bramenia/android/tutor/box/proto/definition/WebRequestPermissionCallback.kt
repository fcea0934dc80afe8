/*
 * Maps a PermissionState between the protobuf WRequestPermissionCallback message and a mutable
 * holder implementing IProtoData with type code 0. parseFrom decodes the stream and hands the
 * message to fromProto. serializeTo builds the message through toProto, writes it and reports its
 * encoded size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebPermissionProto.PermissionState
import com.vallenix.tutor.live.jsinterface.proto.java.WebPermissionProto.WRequestPermissionCallback
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebRequestPermissionCallback(
        var state: PermissionState? = null
) : IProtoData {

    override val typeCode: Int = 0

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WRequestPermissionCallback.parseFrom(input))
    }

    fun fromProto(proto: WRequestPermissionCallback): WebRequestPermissionCallback {
        if (proto.hasState()) {
            this.state = proto.state
        }
        return this
    }

    /**
     * Returns the byte count of the encoded message, which is what writeTo just wrote. A null
     * state leaves the message empty, so the result is then 0.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WRequestPermissionCallback {
        val b = WRequestPermissionCallback.newBuilder()

        this.state?.let {
            b.state = it
        }

        return b.build()
    }
}
