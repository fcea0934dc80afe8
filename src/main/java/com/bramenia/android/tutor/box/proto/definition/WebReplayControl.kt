/*
 * Wraps one player command for the web room and converts it to and from WReplayControl. The
 * command is the generated protobuf enum itself, so no mapping step is needed.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * For room web
 * 控制播放器
 * typeCode = 512
 */
class WebReplayControl(
    var command: WebRoomProto.WReplayControl.Command? = null
) : IProtoData {

    override val typeCode: Int = 512

    fun fromProto(proto: WebRoomProto.WReplayControl): WebReplayControl {
        if (proto.hasCommand()) {
            command = proto.command
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.WReplayControl.parseFrom(input)
        return fromProto(proto)
    }

    fun toProto(): WebRoomProto.WReplayControl {
        val builder = WebRoomProto.WReplayControl.newBuilder()

        // A null command leaves the builder field unset, so the built message reports hasCommand
        // false and the receiving fromProto keeps its own value.
        command?.apply { builder.command = this }

        return builder.build()
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
}
