/*
 * Converts an offline replay resource request, made of an optional resource type enum and an
 * optional id string, to and from its protobuf message under typeCode 114. Each field is handled
 * on its own, so a message may carry either field, both or neither, and parsing replaces only the
 * fields the message contains.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto.OfflineReplayResourceType
import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto.WOfflineReplayResource
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebOfflineReplayResource (var resourceType: OfflineReplayResourceType? = null, var resourceId: String? = null) : IProtoData {
    override val typeCode: Int = 114
    override fun serializeTo(output: OutputStream): Int {
        val bytes = toProto()
        bytes.writeTo(output)
        return bytes.serializedSize
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val bytes = WOfflineReplayResource.parseFrom(input)
        return fromProto(bytes)
    }

    fun fromProto(proto: WOfflineReplayResource): WebOfflineReplayResource {
        // Example: an incoming message with only resourceId set leaves resourceType at its
        // previous value, which on a reused instance may be stale.
        if (proto.hasResourceType()){
            resourceType = proto.getResourceType()
        }
        if (proto.hasResourceId()){
            resourceId = proto.getResourceId()
        }
        return this
    }

    fun toProto(): WOfflineReplayResource {
        return WOfflineReplayResource.newBuilder()
                .apply {
                    // The protobuf enum constant is handed to the builder directly with no
                    // conversion, and a null type simply skips the setter.
                    this@WebOfflineReplayResource.resourceType?.let { setResourceType(it) }
                    this@WebOfflineReplayResource.resourceId?.let { setResourceId(it) }
                }
        .build()
    }
}
