/*
 * Mirrors a room-state key entry, a key string and a subscribe flag, as nullable fields and
 * converts it to and from its protobuf message, with null meaning unset.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class Key (
    var key: String? = null,
    var subscribe: Boolean? = null
): IProtoData {

    override val typeCode = 0

    /**
     * Only present fields overwrite the current values, so a reused instance keeps any field the
     * new message lacks.
     */
    fun fromProto(proto: WebRoomProto.WGetRoomState.Key): Key {
        if (proto.hasKey()) {
            key = proto.key
        }
        if (proto.hasSubscribe()) {
            subscribe = proto.subscribe
        }
        return this
    }

    fun toProto(): WebRoomProto.WGetRoomState.Key {
        val builder = WebRoomProto.WGetRoomState.Key.newBuilder()
        key?.let{
            builder.setKey(it)
        }
        subscribe?.let{
            builder.setSubscribe(it)
        }
        return builder.build()
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        // Reads the stream to its end as one message; malformed bytes throw before this instance
        // changes.
        return fromProto(WebRoomProto.WGetRoomState.Key.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val message = toProto()
        message.writeTo(output)
        return message.serializedSize
    }

}
