/*
 * Holds an event name and a payload string and converts them to and from the WPostEvent message of
 * WebBizEventProto. parseFrom decodes a stream and copies the present fields in through fromProto.
 * serializeTo builds the message with toProto, writes it and returns how many bytes that took.
 * Null fields are left unset when building.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebBizEventProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebPostEvent(
    var eventName: String? = null,
    var payload: String? = null
) : IProtoData {

    override val typeCode: Int = 901

    /**
     * Fills this instance in place and returns it, so fields absent from the proto keep their
     * previous values.
     */
    fun fromProto(proto: WebBizEventProto.WPostEvent): WebPostEvent {
        if (proto.hasEventName()) {
            eventName = proto.eventName
        }
        if (proto.hasPayload()) {
            payload = proto.payload
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebBizEventProto.WPostEvent.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        return toProto().apply {
            writeTo(output)
        }.serializedSize
    }

    fun toProto(): WebBizEventProto.WPostEvent {
        val builder = WebBizEventProto.WPostEvent.newBuilder()
        eventName?.let {
            builder.eventName = it
        }
        payload?.let {
            builder.payload = it
        }
        return builder.build()
    }
}
