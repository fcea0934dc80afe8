/*
 * Mirrors the ALoadWebappConfig protobuf message as a mutable object with nullable fields, where
 * null stands for a field the message does not carry. fromProto copies only the fields the message
 * reports as set, and toProto sets only the non-null fields, so an absent field stays absent
 * across a round trip. parseFrom and serializeTo wrap these two for streams. The next field links
 * configs into a chain, and both directions walk that chain recursively.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class AppLoadWebappConfig(
    var appConfigId: String? = null,
    var keynotePageId: Int? = null,
    var firstStrokePageId: Int? = null,
    var withBiz: Boolean? = null,
    var pageIndex: Int? = null,
    var pageGroupId: Int? = null,
    var traceId: String? = null,
    var appId: String? = null,
    var appVersion: String? = null,
    var next: AppLoadWebappConfig? = null
) : IProtoData {
    override val typeCode: Int = 10510

    /**
     * A field is overwritten only when the message has it, so fields missing from the message keep
     * whatever value this instance already held. Parse into a fresh instance to avoid carrying
     * over old values. Returns this so the call can be chained.
     */
    fun fromProto(proto: WebRoomProto.ALoadWebappConfig): AppLoadWebappConfig {
        if (proto.hasAppConfigId()) {
            appConfigId = proto.getAppConfigId()
        }
        if (proto.hasKeynotePageId()) {
            keynotePageId = proto.getKeynotePageId()
        }
        if (proto.hasFirstStrokePageId()) {
            firstStrokePageId = proto.getFirstStrokePageId()
        }
        if (proto.hasWithBiz()) {
            withBiz = proto.getWithBiz()
        }
        if (proto.hasPageIndex()) {
            pageIndex = proto.getPageIndex()
        }
        if (proto.hasPageGroupId()) {
            pageGroupId = proto.getPageGroupId()
        }
        if (proto.hasTraceId()) {
            traceId = proto.getTraceId()
        }
        if (proto.hasAppId()) {
            appId = proto.getAppId()
        }
        if (proto.hasAppVersion()) {
            appVersion = proto.getAppVersion()
        }
        if (proto.hasNext()) {
            // Each nested message gets its own new instance, so a chain of three messages builds
            // three linked objects.
            next = AppLoadWebappConfig().fromProto(proto.getNext())
        }
        return this
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.ALoadWebappConfig.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        // writeTo adds no length prefix, so this size equals the number of bytes just written to
        // output.
        return proto.getSerializedSize()
    }

    fun toProto(): WebRoomProto.ALoadWebappConfig {
        var builder = WebRoomProto.ALoadWebappConfig.newBuilder()
        appConfigId?.let {
            builder.setAppConfigId(it)
        }
        keynotePageId?.let {
            builder.setKeynotePageId(it.toInt())
        }
        firstStrokePageId?.let {
            builder.setFirstStrokePageId(it.toInt())
        }
        withBiz?.let {
            builder.setWithBiz(it)
        }
        pageIndex?.let {
            builder.setPageIndex(it.toInt())
        }
        pageGroupId?.let {
            builder.setPageGroupId(it.toInt())
        }
        traceId?.let {
            builder.setTraceId(it)
        }
        appId?.let {
            builder.setAppId(it)
        }
        appVersion?.let {
            builder.setAppVersion(it)
        }
        // This recurses down the chain, so a next chain that loops back to an earlier object would
        // never finish.
        next?.let {
            builder.next = it.toProto()
        }
        return builder.build()
    }
}
