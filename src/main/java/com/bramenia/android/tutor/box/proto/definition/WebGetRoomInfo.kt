/*
 * Wraps the WGetRoomInfo request, which is a list of key strings, for conversion to and from
 * protobuf. Reading runs parseFrom and then fromProto on the same instance. Writing runs toProto
 * and then serializeTo, which returns the encoded byte count.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebGetRoomInfo(keys: List<String>? = null) : IProtoData {
    override val typeCode: Int
    private var keys: List<String>? = keys

    init {
        // Fixed request code 502.
        this.typeCode = 502
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(inputStream: InputStream): IProtoData {
        // Protobuf's parseFrom(InputStream) reads to the end of the stream, so the stream must
        // hold only this message.
        val proto = WebRoomProto.WGetRoomInfo.parseFrom(inputStream)
        return fromProto(proto)
    }

    override fun serializeTo(outputStream: OutputStream): Int {
        val  proto = toProto()
        proto.writeTo(outputStream)
        return proto.serializedSize
    }

    fun fromProto(proto: WebRoomProto.WGetRoomInfo): WebGetRoomInfo {
        // An empty repeated field looks the same as a missing one, so zero keys leaves the current
        // list untouched. toMutableList copies the keys out of the message.
        if (proto.keysCount > 0) {
            this.keys = proto.keysList.toMutableList()
        }
        return this
    }

    fun toProto(): WebRoomProto.WGetRoomInfo {
        val builder = WebRoomProto.WGetRoomInfo.newBuilder()
        // An empty non-null list adds nothing, so after a round trip it reads back as null, or as
        // the earlier value if the instance is reused.
        keys?.let {
            builder.addAllKeys(it)
        }
        return builder.build()
    }

    fun setKeys(keys: List<String>?) {
        this.keys = keys
    }

    fun getKeys(): List<String>? {
        return keys
    }
}
