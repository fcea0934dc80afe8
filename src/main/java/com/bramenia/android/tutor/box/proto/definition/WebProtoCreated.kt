/*
 * Wraps one optional byte array and converts it to and from the WProtoCreated protobuf message
 * under type code 506. parseFrom reads a stream into this object, and serializeTo writes the
 * message and returns the byte count.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto.WProtoCreated
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebProtoCreated(
    var data: ByteArray? = null
) : IProtoData {

    override val typeCode: Int = 506

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val data = WProtoCreated.parseFrom(input)
        return fromProto(data)
    }

    override fun serializeTo(output: OutputStream): Int {
        val data = toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    fun fromProto(proto: WProtoCreated): WebProtoCreated {
        if (proto.hasData()) {
            // toByteArray gives a separate array, so changing data later does not touch the parsed
            // message.
            this.data = proto.data.toByteArray()
        }
        return this
    }

    fun toProto(): WProtoCreated {
        val builder = WProtoCreated.newBuilder()
        // copyFrom copies the array, so edits to data after toProto do not reach the built
        // message.
        data?.let { builder.setData(ByteString.copyFrom(it)) }
        return builder.build()
    }

}
