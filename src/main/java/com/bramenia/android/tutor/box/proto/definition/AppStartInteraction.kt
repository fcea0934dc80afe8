/*
 * Carries an optional duration between AStartInteraction and this holder. parseFrom reads a
 * message, and fromProto copies duration only if it is present. serializeTo writes the toProto
 * result and returns its size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppStartInteraction(
        var duration: Long? = null
) : IProtoData {

    override val typeCode: Int = 10504

    fun fromProto(proto: WebRoomProto.AStartInteraction): AppStartInteraction {
        if (proto.hasDuration()) {
            duration = proto.getDuration()
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.AStartInteraction.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto  = toProto()
        proto.writeTo(output)
        return proto.getSerializedSize()
    }

    fun toProto(): WebRoomProto.AStartInteraction {
        val builder = WebRoomProto.AStartInteraction.newBuilder()
        // The local copy lets Kotlin smart-cast the mutable property. A null duration leaves the
        // field unset, so a reader's hasDuration() is false.
        val duration = this.duration
        if (duration != null){
            builder.setDuration(duration)
        }
        return builder.build()
    }
}
