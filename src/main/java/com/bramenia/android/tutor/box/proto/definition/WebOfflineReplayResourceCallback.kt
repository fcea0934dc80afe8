/*
 * Converts an offline replay resource reply, made of an optional resource type and optional string
 * content, to and from its protobuf message. Serializing builds one message through toProto,
 * writes it and returns its byte size. Parsing decodes a whole message from the stream and merges
 * its present fields into this instance.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto.OfflineReplayResourceType
import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto.WOfflineReplayResourceCallback
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebOfflineReplayResourceCallback (var resourceType: OfflineReplayResourceType? = null, var content: String? = null) : IProtoData {
    override val typeCode: Int = 0
    override fun serializeTo(output: OutputStream): Int {
        val bytes = toProto()
        bytes.writeTo(output)
        return bytes.serializedSize
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val bytes = WOfflineReplayResourceCallback.parseFrom(input)
        return fromProto(bytes)
    }

    fun fromProto(proto: WOfflineReplayResourceCallback): WebOfflineReplayResourceCallback {
        // Type and content are checked independently, so a reply that has content but no type
        // keeps whatever resourceType this object already held.
        if (proto.hasResourceType()){
            resourceType = proto.getResourceType()
        }
        if (proto.hasContent()){
            content = proto.getContent()
        }
        return this
    }

    fun toProto(): WOfflineReplayResourceCallback {
        return WOfflineReplayResourceCallback.newBuilder()
                .apply {
                    // Null values are skipped, so a callback built with default arguments
                    // serializes to an empty message of size 0.
                    this@WebOfflineReplayResourceCallback.resourceType?.let { setResourceType(it) }
                    this@WebOfflineReplayResourceCallback.content?.let { setContent(it) }
                }
        .build()
    }
}
