/*
 * Maps an optional string key between this mutable holder and its protobuf message, under type
 * code 9014; parseFrom fills the same instance through fromProto, and serializeTo writes what
 * toProto builds.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebGetAppConfigValue(var key: String? = null) : IProtoData {
    override val typeCode: Int = 9014

    fun fromProto(proto: WebUtilProto.WGetAppConfigValue): WebGetAppConfigValue {
        // When the message has no key, any key already held is kept rather than cleared.
        if (proto.hasKey()) {
            key = proto.key
        }
        return this
    }

    fun toProto(): WebUtilProto.WGetAppConfigValue {
        val builder = WebUtilProto.WGetAppConfigValue.newBuilder()

        // A null key is left unset, so the receiver's hasKey reports false.
        this@WebGetAppConfigValue.key?.let {
            builder.setKey(it)
        }

        return builder.build()
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebUtilProto.WGetAppConfigValue.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
}
