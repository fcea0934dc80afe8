/*
 * Holds an optional callback name and event name for a subscribe request and converts them to and
 * from a WSubScribe message. fromProto fills this instance field by field, and parseFrom decodes a
 * stream into it. serializeTo writes the toProto result and returns its byte count.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebBizEventProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebSubScribe(callbackFn: String? = null, eventName: String? = null): IProtoData {

    override val typeCode: Int = 900

    var callbackFn = callbackFn

    var eventName = eventName

    fun fromProto(proto: WebBizEventProto.WSubScribe): WebSubScribe {
        // Only fields set in the message overwrite current values, so a missing eventName keeps
        // whatever the constructor or an earlier call left there.
        if (proto.hasCallbackFn()) {
            callbackFn = proto.callbackFn
        }
        if (proto.hasEventName()) {
            eventName = proto.eventName
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebBizEventProto.WSubScribe.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto: WebBizEventProto.WSubScribe = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebBizEventProto.WSubScribe {
        val builder = WebBizEventProto.WSubScribe.newBuilder()
        // Null fields are skipped, so they stay unset in the encoded message and parse back as
        // null on a fresh instance.
        if (callbackFn != null) {
            builder.callbackFn = callbackFn!!
        }
        if (eventName != null) {
            builder.eventName = eventName!!
        }
        return builder.build()
    }
}
