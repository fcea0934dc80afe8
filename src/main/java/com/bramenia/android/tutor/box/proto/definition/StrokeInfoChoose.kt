/*
 * Wraps the StrokeInfoChoose message, holding its type enum and an opaque payload as nullable
 * fields where null means not set. Data enters through fromProto or parseFrom and leaves through
 * toProto or serializeTo. In both directions the payload bytes are copied, so this object and the
 * message never share one array.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class StrokeInfoChoose(
    var type: WebRoomProto.StrokeInfoChoose.Type? = null,
    var payload: ByteArray? = null
) : IProtoData {

    override val typeCode = 10518

    fun fromProto(proto: WebRoomProto.StrokeInfoChoose): StrokeInfoChoose {
        proto.takeIf { it.hasType() }?.let { type = it.type }
        // toByteArray yields a fresh array, so later edits to payload leave the parsed message
        // untouched.
        proto.takeIf { it.hasPayload() }?.let { payload = it.payload.toByteArray() }
        return this
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData
            = fromProto(WebRoomProto.StrokeInfoChoose.parseFrom(input))

    /**
     * Writes the encoded message with no length prefix and returns serializedSize of that same
     * message, so the count matches the bytes just written.
     */
    override fun serializeTo(output: OutputStream): Int {
        val data = toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    fun toProto(): WebRoomProto.StrokeInfoChoose {
        val builder = WebRoomProto.StrokeInfoChoose.newBuilder()
        type?.let { builder.type = it }
        // ByteString.copyFrom snapshots the array, so changes made to payload after toProto do not
        // reach the built message.
        payload?.let { builder.payload = ByteString.copyFrom(it) }
        return builder.build()
    }
}
