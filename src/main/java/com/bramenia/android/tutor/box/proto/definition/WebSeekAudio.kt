/*
 * Represents a request to move audio playback to a target time, with optional audio info, target
 * time and seek id, and converts it to and from its protobuf message. The nested info is handed to
 * AudioInfoProto's own fromProto and toProto, so its fields follow that class's rules.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WSeekAudio
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * 跳转音频播放位置
 */
class WebSeekAudio(
    var info: AudioInfoProto? = null,
    var seekTargetTime: Long? = null,
    var seekId: Int? = null
): IProtoData {
    override val typeCode: Int = 322

    fun fromProto(proto: WSeekAudio): WebSeekAudio {
        if (proto.hasInfo()) {
            // Builds a fresh AudioInfoProto each time instead of updating an existing info object.
            this.info = AudioInfoProto().fromProto(proto.info)
        }
        if (proto.hasSeekTargetTime()) {
            this.seekTargetTime = proto.seekTargetTime
        }
        if (proto.hasSeekId()) {
            this.seekId = proto.seekId
        }
        return this
    }

    /**
     * Returns this instance after filling it, so fields absent from the stream keep earlier
     * values.
     */
    override fun parseFrom(input: InputStream): IProtoData = fromProto(WebMediaProto.WSeekAudio.parseFrom(input))

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WSeekAudio {
        val innerBuilder = WebMediaProto.WSeekAudio.newBuilder()
        info?.let { innerBuilder.info = it.toProto() }
        seekTargetTime?.let { innerBuilder.seekTargetTime = it }
        seekId?.let { innerBuilder.seekId = it }
        return innerBuilder.build()
    }
}
