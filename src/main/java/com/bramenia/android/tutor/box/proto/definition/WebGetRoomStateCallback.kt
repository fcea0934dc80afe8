/*
 * Holds the optional RoomState reply of a WGetRoomStateCallback message. Decoding runs parseFrom
 * into fromProto, which builds a new RoomState from the nested message. Encoding runs toProto,
 * which nests the RoomState's own message, and serializeTo writes it and returns the byte size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebGetRoomStateCallback(roomState: RoomState? = null) : IProtoData {
    override val typeCode: Int
    private var roomState: RoomState? = roomState

    init {
        // Set to 0 in init, the same as the other callback classes here.
        this.typeCode = 0
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(inputStream: InputStream): IProtoData {
        val proto = WebRoomProto.WGetRoomStateCallback.parseFrom(inputStream)
        return fromProto(proto)
    }

    override fun serializeTo(outputStream: OutputStream): Int {
        val  proto = toProto()
        proto.writeTo(outputStream)
        return proto.serializedSize
    }

    fun fromProto(proto: WebRoomProto.WGetRoomStateCallback): WebGetRoomStateCallback {
        if (proto.hasRoomState()) {
            // A fresh RoomState replaces any previous one only when the message has the field.
            this.roomState = RoomState().fromProto(proto.roomState)
        }
        return this
    }

    fun toProto(): WebRoomProto.WGetRoomStateCallback {
        val builder = WebRoomProto.WGetRoomStateCallback.newBuilder()
        // Without a roomState the nested message is left out, so the encoded reply has no room
        // state field at all.
        roomState?.let {
            builder.setRoomState(it.toProto())
        }
        return builder.build()
    }

    fun setRoomState(roomState: RoomState?) {
        this.roomState = roomState
    }

    fun getRoomState(): RoomState? {
        return roomState
    }
}
