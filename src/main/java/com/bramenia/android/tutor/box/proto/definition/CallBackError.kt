/*
 * Wraps the WebCommonProto callback error message, moving its single optional text between the
 * proto form and a nullable property in either direction.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCommonProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class CallBackError(
    var message: String? = null
) : IProtoData {

    override val typeCode: Int
        get() = 0

    /**
     * An unset message leaves the current value untouched rather than clearing it to null.
     */
    fun fromProto(proto: WebCommonProto.CallBackError): CallBackError {
        if (proto.hasMessage()) {
            message = proto.message
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto  = WebCommonProto.CallBackError.parseFrom(input)
        return fromProto(proto)
    }

    /**
     * Returns the byte count of the encoded message that writeTo just emitted, which carries no
     * length prefix.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebCommonProto.CallBackError {
        val builder = WebCommonProto.CallBackError.newBuilder()
        message?.let {
            builder.setMessage(it)
        }
        return builder.build()
    }
}
