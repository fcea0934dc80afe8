/*
 * Converts a WGetRoomState request that carries a list of Key objects to and from protobuf. Each
 * Key is built from, or turned into, its own message through its fromProto and toProto, so those
 * nested conversions must stay in step with this class. typeCode is fixed at 519.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebGetRoomState(keys: List<Key>? = null) : IProtoData {
    override val typeCode: Int
    private var keys: List<Key>? = keys

    init {
        this.typeCode = 519
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(inputStream: InputStream): IProtoData {
        val proto = WebRoomProto.WGetRoomState.parseFrom(inputStream)
        return fromProto(proto)
    }

    override fun serializeTo(outputStream: OutputStream): Int {
        val  proto = toProto()
        proto.writeTo(outputStream)
        return proto.serializedSize
    }

    fun fromProto(proto: WebRoomProto.WGetRoomState): WebGetRoomState {
        if (proto.keysCount > 0) {
            // Each key message is decoded into a fresh Key, producing a new list. A message with
            // no keys keeps the existing list.
            this.keys = proto.keysList.map { Key().fromProto(it) }
        }
        return this
    }

    fun toProto(): WebRoomProto.WGetRoomState {
        val builder = WebRoomProto.WGetRoomState.newBuilder()
        keys?.let {
            // Keys are converted one by one and added in list order.
            builder.addAllKeys(it.map { it.toProto() })
        }
        return builder.build()
    }

    /**
     * The list is stored by reference, so changes the caller makes through a mutable list show up
     * in the next toProto call.
     */
    fun setKeys(keys: List<Key>?) {
        this.keys = keys
    }

    fun getKeys(): List<Key>? {
        return keys
    }
}
