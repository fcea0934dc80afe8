/*
 * Mirrors WebCommonProto.WebSocketPacket, a payload byte array with a callback name, as a mutable
 * object that protobuf bytes are decoded into and encoded from. parseFrom reads the whole stream
 * as one message, because protobuf's parseFrom has no framing. serializeTo returns the number of
 * bytes it wrote.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCommonProto
import com.google.protobuf.ByteString
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * websocket请求协议
 */
class WebSocketPacket(
        var payload: ByteArray? = null,
        var callbackFn: String? = null
) : IProtoData {
    override val typeCode: Int = 0

    fun fromProto(proto: WebCommonProto.WebSocketPacket): WebSocketPacket {
        if (proto.hasPayload()) {
            payload = proto.getPayload().toByteArray()
        }
        if (proto.hasCallbackFn()) {
            callbackFn = proto.callbackFn
        }

        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebCommonProto.WebSocketPacket.parseFrom(input))
    }
	
	override fun serializeTo(output: OutputStream): Int {
        val bufSize = toProto().apply { writeTo(output) }.serializedSize

        return bufSize
    }
	
    /**
     * Null fields are left unset on the builder, so an object decoded from a message without them
     * serializes back without them too.
     */
    fun toProto(): WebCommonProto.WebSocketPacket {

        val builder = WebCommonProto.WebSocketPacket.newBuilder()
        payload?.let {
            builder.setPayload(ByteString.copyFrom(it))
        }
        callbackFn?.let {
            builder.setCallbackFn(it)
        }

        return builder.build()
    }
}
