/*
 * Carries an optional DismissReason enum value to and from the protobuf message
 * WDismissEnterLoading for IProtoData streaming under typeCode 903.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebBizEventProto.WDismissEnterLoading
import com.vallenix.tutor.live.jsinterface.proto.java.WebBizEventProto.WDismissEnterLoading.DismissReason
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebDismissEnterLoading(
    var reason: DismissReason? = null
) : IProtoData {
    override val typeCode = 903
    fun fromProto(proto: WDismissEnterLoading): WebDismissEnterLoading {
        // Only a present reason is copied. Parsing a message without one leaves reason as it was,
        // which is null on a fresh object.
        if (proto.hasReason()) {
            reason = proto.reason
        }
        return this
    }

    override fun parseFrom(inputStream: InputStream): IProtoData {
        return fromProto(WDismissEnterLoading.parseFrom(inputStream))
    }

    override fun serializeTo(outputStream: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(outputStream)
        return proto.serializedSize
    }

    fun toProto(): WDismissEnterLoading {
        val builder = WDismissEnterLoading.newBuilder()
        // Enum setters in generated builders throw on null, so an unset reason is left out.
        if (reason != null) {
            builder.reason = reason
        }
        return builder.build()
    }
}
