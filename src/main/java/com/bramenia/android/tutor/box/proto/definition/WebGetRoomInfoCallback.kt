/*
 * Holds the room info string returned in a WGetRoomInfoCallback message. parseFrom decodes a
 * stream and hands it to fromProto, which changes this instance and returns it. serializeTo
 * encodes the toProto result and returns its serialized size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebGetRoomInfoCallback(roomInfo: String? = null) : IProtoData {
    override val typeCode: Int
    private var roomInfo: String? = roomInfo

    init {
        // Always 0 for this class.
        this.typeCode = 0
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(inputStream: InputStream): IProtoData {
        val proto = WebRoomProto.WGetRoomInfoCallback.parseFrom(inputStream)
        return fromProto(proto)
    }

    override fun serializeTo(outputStream: OutputStream): Int {
        val  proto = toProto()
        proto.writeTo(outputStream)
        return proto.serializedSize
    }

    fun fromProto(proto: WebRoomProto.WGetRoomInfoCallback): WebGetRoomInfoCallback {
        // hasRoomInfo guards the copy, so a message without the field leaves an earlier roomInfo
        // in place rather than clearing it.
        if (proto.hasRoomInfo()) {
            this.roomInfo = proto.roomInfo
        }
        return this
    }

    fun toProto(): WebRoomProto.WGetRoomInfoCallback {
        val builder = WebRoomProto.WGetRoomInfoCallback.newBuilder()
        // The null check matters because generated protobuf string setters throw
        // NullPointerException on null.
        roomInfo?.let {
            builder.setRoomInfo(it)
        }
        return builder.build()
    }

    fun setRoomInfo(roomInfo: String?) {
        this.roomInfo = roomInfo
    }

    fun getRoomInfo(): String? {
        return roomInfo
    }
}
