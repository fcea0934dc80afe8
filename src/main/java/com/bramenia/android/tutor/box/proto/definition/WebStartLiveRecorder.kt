/*
 * Translates the WStartLiveRecorder message, an audio track description plus a group of users,
 * between protobuf and this mutable object. parseFrom decodes the stream and passes it to
 * fromProto, which replaces info and groupUsers with newly built nested objects when they are
 * present. toProto and serializeTo reverse that path.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto.WStartLiveRecorder
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * 开启录音到当前直播间
 */
class WebStartLiveRecorder(
        var info: AudioTrackInfo? = null,
        var groupUsers: GroupUsers? = null
) : IProtoData {
    override val typeCode: Int = 9

    fun fromProto(proto: WStartLiveRecorder): WebStartLiveRecorder {
        if (proto.hasInfo()) {
            info = AudioTrackInfo().fromProto(proto.info)
        }
        if (proto.hasGroupUsers()) {
            groupUsers = GroupUsers().fromProto(proto.groupUsers)
        }

        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WStartLiveRecorder.parseFrom(input))
    }
	
	override fun serializeTo(output: OutputStream): Int {
        // The returned count is the size of the message alone. Because writeTo adds no length
        // prefix, a reader must know where the message ends.
        val bufSize = toProto().apply { writeTo(output) }.serializedSize

        return bufSize
    }
	
    fun toProto(): WStartLiveRecorder {

        val builder = WStartLiveRecorder.newBuilder()
        info?.let {
            builder.setInfo(it.toProto())
        }
        groupUsers?.let {
            builder.setGroupUsers(it.toProto())
        }

        return builder.build()
    }
}
