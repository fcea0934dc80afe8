/*
 * Holds one string key-value pair as nullable fields and translates it to and from the shared
 * protobuf message, so callers can build, parse and write the pair without touching the builder.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCommonProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class KeyValueProto (
    var key: String? = null,
    var value: String? = null
): IProtoData {

    override val typeCode = 0

    fun fromProto(proto: WebCommonProto.KeyValueProto): KeyValueProto {
        if (proto.hasKey()) {
            key = proto.key
        }
        if (proto.hasValue()) {
            value = proto.value
        }
        return this
    }

    fun toProto(): WebCommonProto.KeyValueProto {
        val builder = WebCommonProto.KeyValueProto.newBuilder()
        // Null entries are left unset, so the reader's hasKey and hasValue report them as absent.
        key?.let{
            builder.setKey(it)
        }
        value?.let{
            builder.setValue(it)
        }
        return builder.build()
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebCommonProto.KeyValueProto.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val message = toProto()
        message.writeTo(output)
        // Size in bytes of the encoded message, which equals what was written to output.
        return message.serializedSize
    }

}
