/*
 * Holds the optional switches of a forum toggle message: whether it is enabled, a reason, and
 * flags to hide new student messages and votes. fromProto and toProto copy each of the four fields
 * only when present, so an unset field stays null across a round trip and a false flag stays
 * distinct from a missing one.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebToggleForumEnabled(
    var enable: Boolean? = null,
    var reason: String? = null,
    var hideNewStudentMessage: Boolean? = null,
    var hideVote: Boolean? = null

) : IProtoData {

    override val typeCode: Int = 501

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.WToggleForumEnabled.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val toProto = toProto()
        toProto.writeTo(output)
        return toProto.serializedSize
    }

    /**
     * Fields absent from the proto leave the current values untouched, so parsing into a reused
     * instance keeps its earlier settings.
     */
    fun fromProto(proto: WebRoomProto.WToggleForumEnabled) = apply {
        if (proto.hasEnable()) {
            enable = proto.enable
        }
        if (proto.hasReason()) {
            reason = proto.reason
        }
        if (proto.hasHideNewStudentMessage()) {
            hideNewStudentMessage = proto.hideNewStudentMessage
        }
        if (proto.hasHideVote()) {
            hideVote = proto.hideVote
        }
    }

    fun toProto(): WebRoomProto.WToggleForumEnabled {
        val builder = WebRoomProto.WToggleForumEnabled.newBuilder()
        enable?.let {
            builder.enable = it
        }
        reason?.let {
            builder.reason = it
        }
        hideNewStudentMessage?.let {
            builder.hideNewStudentMessage = it
        }
        hideVote?.let {
            builder.hideVote = it
        }
        return builder.build()
    }
}
