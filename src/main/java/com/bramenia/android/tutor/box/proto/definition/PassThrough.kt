/*
 * Wraps an opaque byte payload with two Int tags and converts it to and from its protobuf message.
 * Unlike the other definitions here, its typeCode is 99999 rather than 0.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.PassThroughProto
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class PassThrough (
    var orgId: Int? = null,
    var bizTypeCode: Int? = null,
    var payload: ByteArray? = null
): IProtoData {

    override val typeCode = 99999

    fun fromProto(proto: PassThroughProto.PassThrough): PassThrough {
        if (proto.hasOrgId()) {
            orgId = proto.orgId
        }
        if (proto.hasBizTypeCode()) {
            bizTypeCode = proto.bizTypeCode
        }
        if (proto.hasPayload()) {
            // toByteArray gives a fresh array, so edits to payload do not reach the parsed
            // message.
            payload = proto.payload.toByteArray()
        }
        return this
    }

    fun toProto(): PassThroughProto.PassThrough {
        val builder = PassThroughProto.PassThrough.newBuilder()
        orgId?.let{
            builder.setOrgId(it)
        }
        bizTypeCode?.let{
            builder.setBizTypeCode(it)
        }
        payload?.let{
            // copyFrom copies the array into an immutable ByteString, so changing payload after
            // toProto leaves the built message unchanged. An empty array is still set as present.
            builder.setPayload(ByteString.copyFrom(it))
        }
        return builder.build()
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(PassThroughProto.PassThrough.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val message = toProto()
        message.writeTo(output)
        return message.serializedSize
    }

}
