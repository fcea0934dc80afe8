/*
 * Carries the seek-audio callback's single optional seek id to and from its protobuf message;
 * parseFrom feeds fromProto, and serializeTo writes what toProto builds.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WSeekAudioCallback
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * 回调：跳转音频播放位置
 */
class WebSeekAudioCallback(
    var seekId: Int? = null
): IProtoData {
    override val typeCode: Int = 0

    /**
     * Copies seekId only when hasSeekId is true, so parsing an empty message into a new instance
     * leaves seekId null, while an explicit 0 on the wire still counts as set and becomes 0.
     */
    fun fromProto(proto: WSeekAudioCallback): WebSeekAudioCallback {
        if (proto.hasSeekId()) {
            this.seekId = proto.seekId
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData = fromProto(WebMediaProto.WSeekAudioCallback.parseFrom(input))

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WSeekAudioCallback {
        val innerBuilder = WebMediaProto.WSeekAudioCallback.newBuilder()
        seekId?.let { innerBuilder.seekId = it }
        return innerBuilder.build()
    }
}
