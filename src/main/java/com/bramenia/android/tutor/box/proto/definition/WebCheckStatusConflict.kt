/*
 * Wraps the WCheckStatusConflict protobuf message without reading or setting any of its fields, so
 * the class holds no state beyond its fixed typeCode of 514.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebCheckStatusConflict : IProtoData {

    override val typeCode: Int
        get() = 514

    @Suppress("UNUSED_PARAMETER")
    fun fromProto(data: WebRoomProto.WCheckStatusConflict): WebCheckStatusConflict {
        return this
    }

    /**
     * The stream is still decoded, and malformed input still throws, though the parsed message is
     * then discarded.
     */
    override fun parseFrom(input: InputStream): IProtoData {
        val data = WebRoomProto.WCheckStatusConflict.parseFrom(input)
        return fromProto(data)
    }

    override fun serializeTo(output: OutputStream): Int {
        val data = toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    fun toProto(): WebRoomProto.WCheckStatusConflict {
        val data = WebRoomProto.WCheckStatusConflict.newBuilder().apply {

        }.build()
        return data
    }
}
