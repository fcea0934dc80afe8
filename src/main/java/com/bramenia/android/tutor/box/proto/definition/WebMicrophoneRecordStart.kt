/*
 * Carries a recording Mode enum for the WMicrophoneRecordStart protobuf message. A null mode means
 * the field is left out. toProto and fromProto convert in each direction, and serializeTo and
 * parseFrom connect them to streams.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebMicrophoneRecordStart(
    var mode:WebMediaProto.WMicrophoneRecordStart.Mode? = null,
): IProtoData {
    /**
     * Fixed code of this request; a val, so it cannot change.
     */
    override val typeCode: Int= 324

    fun toProto(): WebMediaProto.WMicrophoneRecordStart {
        val builder= WebMediaProto.WMicrophoneRecordStart.newBuilder()
        mode?.also{ builder.setMode(it) }
        return builder.build()
    }

    /**
     * Only a present mode overwrites the field, so a reused instance keeps its earlier mode when
     * the message has none.
     */
    fun fromProto(proto: WebMediaProto.WMicrophoneRecordStart): WebMicrophoneRecordStart {
        if (proto.hasMode()) {
            mode= proto.mode
        }
        return this
    }

    /**
     * Returns the size in bytes of the message written. For example, it is 0 when mode is null,
     * because no field is set.
     */
    override fun serializeTo(output: OutputStream): Int {
        return toProto().also{it.writeTo(output)}.serializedSize
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebMediaProto.WMicrophoneRecordStart.parseFrom(input))
    }

}
