/*
 * Maps the WebCommonProto.WebSocketCallback message to a Kotlin object that holds a callback name
 * and optional payload and error bytes, with null standing for an absent field. fromProto updates
 * this instance and returns it, parseFrom feeds it a freshly decoded message, and serializeTo
 * writes the result of toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCommonProto
import com.google.protobuf.ByteString
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * websocket回调协议
 */
class WebSocketCallback(
        var callbackFn: String? = null,
        var payload: ByteArray? = null,
        var error: ByteArray? = null
) : IProtoData {
    override val typeCode: Int = 0

    /**
     * Fields missing from proto leave the current values untouched, so a reused instance can keep
     * data from an earlier message.
     */
    fun fromProto(proto: WebCommonProto.WebSocketCallback): WebSocketCallback {
        if (proto.hasCallbackFn()) {
            callbackFn = proto.callbackFn
        }
        if (proto.hasPayload()) {
            payload = proto.getPayload().toByteArray()
        }
        if (proto.hasError()) {
            error = proto.getError().toByteArray()
        }

        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebCommonProto.WebSocketCallback.parseFrom(input))
    }
	
	override fun serializeTo(output: OutputStream): Int {
        val bufSize = toProto().apply { writeTo(output) }.serializedSize

        return bufSize
    }
	
    fun toProto(): WebCommonProto.WebSocketCallback {

        val builder = WebCommonProto.WebSocketCallback.newBuilder()
        callbackFn?.let {
            builder.setCallbackFn(it)
        }
        payload?.let {
            // ByteString.copyFrom copies the array, so later changes to payload do not alter the
            // built message.
            builder.setPayload(ByteString.copyFrom(it))
        }
        error?.let {
            builder.setError(ByteString.copyFrom(it))
        }

        return builder.build()
    }
}
