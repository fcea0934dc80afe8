/*
 * Carries one AMicrophoneRecordedData protobuf message as nullable fields: a raw byte payload and
 * two integers. fromProto fills only the fields present in the message, and toProto sets only the
 * non-null ones. parseFrom and serializeTo wrap these two for streams.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class AppMicrophoneRecordedData(
    var data: ByteArray? = null,
    var level: Int? = null,
    var vad: Int? = null
) : IProtoData {
    override val typeCode: Int = 10301

    fun fromProto(proto: WebMediaProto.AMicrophoneRecordedData): AppMicrophoneRecordedData {
        if (proto.hasData()) {
            // toByteArray copies the bytes out, so later changes to this array leave the parsed
            // message untouched.
            data = proto.getData().toByteArray()
        }
        if (proto.hasLevel()) {
            level = proto.getLevel()
        }
        if (proto.hasVad()) {
            vad = proto.getVad()
        }
        return this
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebMediaProto.AMicrophoneRecordedData.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.getSerializedSize()
    }

    fun toProto(): WebMediaProto.AMicrophoneRecordedData {
        var builder = WebMediaProto.AMicrophoneRecordedData.newBuilder()
        data?.let {
            // copyFrom copies the array, so editing data after toProto does not change the built
            // message. An empty array is still set, and it parses back as present.
            builder.setData(ByteString.copyFrom(it))
        }
        level?.let {
            builder.setLevel(it.toInt())
        }
        vad?.let {
            builder.setVad(it.toInt())
        }
        return builder.build()
    }
}
