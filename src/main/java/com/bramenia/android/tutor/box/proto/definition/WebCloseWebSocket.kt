/*
 * Represents the close-WebSocket message, which carries no fields, so only the fixed typeCode
 * tells it apart. fromProto ignores the parsed message, and toProto always builds an empty one.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * 关闭WebSocket连接	5
 */
class WebCloseWebSocket() : IProtoData {
    override val typeCode: Int = 5

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebSpeakingProto.WCloseWebSocket.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        with(toProto()) {
            writeTo(output)
            return serializedSize
        }
    }

    fun fromProto(modelProto: WebSpeakingProto.WCloseWebSocket): WebCloseWebSocket {
        with(modelProto) {

        }
        return this
    }

    fun toProto(): WebSpeakingProto.WCloseWebSocket {
        return with(WebSpeakingProto.WCloseWebSocket.newBuilder()) {

            // With no field set, the built message serializes to zero bytes, so serializeTo writes
            // nothing and returns 0.
            build()
        }
    }
}
