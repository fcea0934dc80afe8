/*
 * Maps a nullable conflict flag to and from the WCheckStatusConflictCallback protobuf message;
 * typeCode is 0, as for the other callback classes shown here.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebCheckStatusConflictCallback(
    var conflict: Boolean? = null

) : IProtoData {

    override val typeCode: Int
        get() = 0

    /**
     * On a fresh instance, null after decoding means the field was absent, while false means it
     * was sent as false.
     */
    fun fromProto(data: WebRoomProto.WCheckStatusConflictCallback): WebCheckStatusConflictCallback {
        if (data.hasConflict()) conflict = data.conflict
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val data = WebRoomProto.WCheckStatusConflictCallback.parseFrom(input)
        return fromProto(data)
    }

    override fun serializeTo(output: OutputStream): Int {
        val data = toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    fun toProto(): WebRoomProto.WCheckStatusConflictCallback {
        val data = WebRoomProto.WCheckStatusConflictCallback.newBuilder().apply {
            // A false conflict is set explicitly; only null leaves the field unset.
            this@WebCheckStatusConflictCallback.conflict?.let { setConflict(it)}

        }.build()
        return data
    }
}
