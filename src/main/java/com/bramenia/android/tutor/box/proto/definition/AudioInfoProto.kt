/*
 * Converts two audio identifiers, an audio context id and a sound id, between AudioInfoProto
 * messages and this holder. It fills only the fields present on read and writes only the non-null
 * ones.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AudioInfoProto(
        var audioContextId: String? = null,
        var soundId: String? = null
) : IProtoData {

    /**
     * Always 0 for this class.
     */
    override val typeCode: Int = 0

    /**
     * Each id is copied independently, so a message with only soundId keeps any audioContextId
     * this instance already held.
     */
    fun fromProto(proto: WebMediaProto.AudioInfoProto): AudioInfoProto {
        if (proto.hasAudioContextId()) {
            audioContextId = proto.getAudioContextId()
        }
        if (proto.hasSoundId()) {
            soundId = proto.getSoundId()
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebMediaProto.AudioInfoProto.parseFrom(input)
        return fromProto(proto)
    }

    /**
     * Writes the full message to the stream without a length prefix and returns its byte size.
     * parseFrom in turn reads the stream to its end.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto  = toProto()
        proto.writeTo(output)
        return proto.getSerializedSize()
    }

    fun toProto(): WebMediaProto.AudioInfoProto {
        val builder = WebMediaProto.AudioInfoProto.newBuilder()
        val audioContextId = this.audioContextId
        if (audioContextId != null){
            builder.setAudioContextId(audioContextId)
        }
        val soundId = this.soundId
        if (soundId != null){
            builder.setSoundId(soundId)
        }
        return builder.build()
    }
}
