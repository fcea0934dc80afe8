/*
 * Converts between AppDispatchRoomState and the ADispatchRoomState protobuf message, which holds
 * an optional nested room state. toProto delegates to RoomState.toProto when a value is present,
 * and fromProto builds a new RoomState from the message only when the field is present.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto.ADispatchRoomState
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppDispatchRoomState(
    var roomState: RoomState? = null
): IProtoData {
    override fun serializeTo(output: OutputStream): Int {
        val protoData: ADispatchRoomState = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val protoData: ADispatchRoomState = ADispatchRoomState.parseFrom(input)
        return fromProto(protoData)
    }

    override val typeCode: Int = 10516

    fun toProto(): ADispatchRoomState {
        val builder = ADispatchRoomState.newBuilder()
        roomState?.let{
            builder.roomState = it.toProto()
        }
        return builder.build()
    }

    fun fromProto(protoData: ADispatchRoomState): AppDispatchRoomState {
        // When the field is absent, roomState keeps whatever it held before, so a reused instance
        // is not reset to null.
        if (protoData.hasRoomState()) {
            roomState = RoomState().fromProto(protoData.roomState)
        }
        return this
    }
}
