/*
 * Mirrors the WebMediaProto audio track message as a mutable holder whose nullable fields stand
 * for unset proto fields. Reading goes through fromProto, which parseFrom feeds from a stream.
 * Writing goes through toProto, which serializeTo writes out, and a field left null is simply
 * omitted from the wire.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AudioTrackInfo(
    var type: WebMediaProto.AudioTrackType? = null,
    var groupId: Long? = null,
    var userId: Int? = null,
    var ssrc: Long? = null
) : IProtoData {

    override val typeCode: Int
        get() = 0

    /**
     * Copies only the fields the message marks as present, so an absent field keeps whatever value
     * this object already held; the same instance is mutated and returned.
     */
    fun fromProto(proto: WebMediaProto.AudioTrackInfo): AudioTrackInfo {
        if (proto.hasType()) {
            type = proto.type
        }
        if (proto.hasGroupId()) {
            groupId = proto.groupId
        }
        if (proto.hasUserId()) {
            userId = proto.userId
        }
        if (proto.hasSsrc()) {
            ssrc = proto.ssrc
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto  = WebMediaProto.AudioTrackInfo.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebMediaProto.AudioTrackInfo {
        val builder = WebMediaProto.AudioTrackInfo.newBuilder()
        type?.let {
            builder.setType(it)
        }
        groupId?.let {
            builder.setGroupId(it)
        }
        userId?.let {
            builder.setUserId(it)
        }
        ssrc?.let {
            builder.setSsrc(it)
        }
        return builder.build()
    }
}
