/*
 * Maps WebMediaProto.VideoTrackInfo, which holds a track's type, group, user and three ssrc
 * values, to nullable Kotlin properties and back. parseFrom feeds the parsed message to fromProto,
 * and serializeTo writes what toProto builds.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class VideoTrackInfo(
        var type: WebMediaProto.VideoTrackType? = null,
        var groupId: Long? = null,
        var userId: Int? = null,
        var ssrc: Long? = null,
        var ssrcFec: Long? = null,
        var ssrcNack: Long? = null
) : IProtoData {
    override val typeCode: Int = 0

    /**
     * Copies only fields whose has-check is true and returns this, so absent fields keep their
     * previous values rather than being reset to null.
     */
    fun fromProto(proto: WebMediaProto.VideoTrackInfo): VideoTrackInfo {
        if (proto.hasType()) this.type = proto.type
        if (proto.hasGroupId()) this.groupId = proto.groupId
        if (proto.hasUserId()) this.userId = proto.userId
        if (proto.hasSsrc()) this.ssrc = proto.ssrc
        if (proto.hasSsrcFec()) this.ssrcFec = proto.ssrcFec
        if (proto.hasSsrcNack()) this.ssrcNack = proto.ssrcNack
        return this;
    }
    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData = fromProto(WebMediaProto.VideoTrackInfo.parseFrom(input))
    /**
     * Returns the message's serialized size in bytes, which matches what writeTo just wrote
     * because the message is built only once.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
    /**
     * Only non-null properties are set, so a null groupId, for example, produces a message where
     * hasGroupId() is false.
     */
    fun toProto(): WebMediaProto.VideoTrackInfo {
        val builder = WebMediaProto.VideoTrackInfo.newBuilder()
        if (this.type != null) builder.setType(this.type!!)
        if (this.groupId != null) builder.setGroupId(this.groupId!!)
        if (this.userId != null) builder.setUserId(this.userId!!)
        if (this.ssrc != null) builder.setSsrc(this.ssrc!!)
        if (this.ssrcFec != null) builder.setSsrcFec(this.ssrcFec!!)
        if (this.ssrcNack != null) builder.setSsrcNack(this.ssrcNack!!)
        return builder.build()
    }
}
