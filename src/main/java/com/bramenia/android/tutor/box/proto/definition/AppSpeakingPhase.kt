/*
 * Carries a speaking phase type between ASpeakingPhase and this holder. fromProto sets type only
 * when the message has one and keeps the previous value otherwise, and toProto omits type when it
 * is null.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppSpeakingPhase(
        var type: WebSpeakingProto.ASpeakingPhase.PhaseType? = null
) : IProtoData {

    override val typeCode: Int = 10002

    fun fromProto(proto: WebSpeakingProto.ASpeakingPhase): AppSpeakingPhase {
        if (proto.hasType()) {
            type = proto.getType()
        }
        return this
    }

    /**
     * Returns this same instance, now filled in, because fromProto returns this.
     */
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebSpeakingProto.ASpeakingPhase.parseFrom(input)
        return fromProto(proto)
    }

    /**
     * Returns the number of bytes written, since writeTo emits exactly the message's serialized
     * size.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto  = toProto()
        proto.writeTo(output)
        return proto.getSerializedSize()
    }

    fun toProto(): WebSpeakingProto.ASpeakingPhase {
        val builder = WebSpeakingProto.ASpeakingPhase.newBuilder()
        val type = this.type
        if (type != null){
            builder.setType(type)
        }
        return builder.build()
    }
}
