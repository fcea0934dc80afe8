/*
 * Mirrors a single optional string value between this holder and its protobuf reply; parseFrom
 * decodes into the same instance through fromProto, and serializeTo writes the message built by
 * toProto and returns its size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebGetAppConfigValueCallBack(var value: String? = null) : IProtoData {
    override val typeCode: Int = 0

    fun fromProto(proto: WebUtilProto.WGetAppConfigValueCallBack): WebGetAppConfigValueCallBack {
        // A missing value leaves the current field untouched, so an instance reused across parses
        // keeps the previous value when the next message lacks one.
        if (proto.hasValue()) {
            value = proto.value
        }
        return this
    }

    fun toProto(): WebUtilProto.WGetAppConfigValueCallBack {
        val builder = WebUtilProto.WGetAppConfigValueCallBack.newBuilder()

        this@WebGetAppConfigValueCallBack.value?.let {
            builder.setValue(it)
        }

        return builder.build()
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebUtilProto.WGetAppConfigValueCallBack.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
}
