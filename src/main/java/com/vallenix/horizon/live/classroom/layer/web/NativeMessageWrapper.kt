/*
 * Wraps a protobuf payload and its type in a HorizonNativeToH5Message envelope, delivered as an
 * H5ReceiveMessage.
 */
package com.vallenix.horizon.live.classroom.layer.web

import app.util3.encodeToBase64 as encode
import com.vallenix.horizon.live.classroom.jsbridge.bean.H5ReceiveMessage
import com.google.protobuf.MessageLite
import proto.horizon.bridge.h5.HorizonNativeToH5Message
import proto.horizon.bridge.h5.HorizonNativeToH5MessageType

abstract class NativeMessageWrapper {
    companion object {
        @JvmStatic
        fun wrap(type: HorizonNativeToH5MessageType, payload: MessageLite): H5ReceiveMessage {
            // The payload bytes nest inside the envelope, whose own bytes then go through
            // encodeToBase64 into the message string.
            val bs = HorizonNativeToH5Message.newBuilder().setType(type).setPayload(payload.toByteString())
                .build().toByteArray()
            return H5ReceiveMessage(1, bs.encode(), messageId = 0)
        }
    }
}
