/*
 * Maps an optional enable flag and an optional reason string to and from the
 * WToggleVideoCommunicationEnabled protobuf message. parseFrom decodes the stream and copies it
 * into this same instance through fromProto, while serializeTo builds a fresh message through
 * toProto and writes it. A null property stands for an absent field, so null and an explicit false
 * stay distinct across a round trip.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebToggleVideoCommunicationEnabled(
    var enable: Boolean? = null,
    var reason: String? = null
) : IProtoData {

    override val typeCode: Int
        get() = 517

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val toggleVideoCommunicationEnabled = WebRoomProto.WToggleVideoCommunicationEnabled.parseFrom(input)
        return fromProto(toggleVideoCommunicationEnabled)
    }

    override fun serializeTo(output: OutputStream): Int {
        val toggleVideoCommunicationEnabled = toProto()
        toggleVideoCommunicationEnabled.writeTo(output)
        return toggleVideoCommunicationEnabled.serializedSize
    }

    fun fromProto(toggleVideoCommunicationEnabled: WebRoomProto.WToggleVideoCommunicationEnabled): WebToggleVideoCommunicationEnabled {
        // Absent fields leave the current value in place, so parsing into an already filled
        // instance keeps its old values for them.
        if(toggleVideoCommunicationEnabled.hasEnable()) enable = toggleVideoCommunicationEnabled.enable
        if(toggleVideoCommunicationEnabled.hasReason()) reason = toggleVideoCommunicationEnabled.reason
        return this
    }

    fun toProto(): WebRoomProto.WToggleVideoCommunicationEnabled {
        val toggleVideoCommunicationEnabledBuilder = WebRoomProto.WToggleVideoCommunicationEnabled.newBuilder()
        enable?.let {
            toggleVideoCommunicationEnabledBuilder.setEnable(it)
        }
        reason?.let {
            toggleVideoCommunicationEnabledBuilder.setReason(it)
        }
        return toggleVideoCommunicationEnabledBuilder.build()
    }
}
