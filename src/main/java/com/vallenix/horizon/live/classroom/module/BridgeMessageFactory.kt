/*
 * Builds bridge events: protobuf payloads are serialized to bytes, wrapped in typed envelope
 * messages, then placed in event objects for the 2dx side, the creator side or H5.
 */
package com.vallenix.horizon.live.classroom.module

import app.util3.encodeToBase64
import com.vallenix.horizon.live.classroom.jsbridge.bean.CreatorReceiveMessage
import com.vallenix.horizon.live.classroom.jsbridge.bean.H5ReceiveMessage
import com.google.protobuf.AbstractMessageLite
import proto.horizon.bridge.creator.HorizonNativeToCreatorMessage
import proto.horizon.bridge.creator.HorizonNativeToCreatorMessageType
import proto.horizon.bridge.tdx.HorizonNativeTo2dxMessage
import proto.horizon.bridge.tdx.HorizonNativeTo2dxMessageType

object BridgeMessageFactory {

    fun createTo2dxEvent(
        type: HorizonNativeTo2dxMessageType,
        payload: AbstractMessageLite?
    ): NativeTo2dxEvent {
        val builder = HorizonNativeTo2dxMessage.newBuilder()
            .setType(type)
        // The payload is optional for 2dx messages
        if (payload != null) {
            builder.setPayload(payload.toByteString())
        }
        return NativeTo2dxEvent(
            builder.build()
        )
    }

    fun createCreatorEvent(
        type: HorizonNativeToCreatorMessageType,
        payload: AbstractMessageLite,
        enabled: Boolean
    ): CreatorReceiveEvent {
        // The whole envelope, type plus payload, is serialized here because the creator message
        // carries it as Base64 text, not as a proto object.
        val data = HorizonNativeToCreatorMessage.newBuilder()
            .setType(type)
            .setPayload(payload.toByteString())
            .build().toByteArray()
        // The 1 and 0 are fixed values passed through as given; only the encoded data varies per
        // call.
        return CreatorReceiveEvent(
            CreatorReceiveMessage(1, data.encodeToBase64(), 0),
            enabled
        )
    }

    /**
     * No conversion is done; the H5 message is wrapped unchanged.
     */
    fun wrapH5Message(message: H5ReceiveMessage): H5ReceiveEvent {
        return H5ReceiveEvent(message)
    }
}
