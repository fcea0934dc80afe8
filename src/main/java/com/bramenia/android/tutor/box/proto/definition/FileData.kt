/*
 * Pairs a MIME type string with raw file bytes from the common proto FileData message, converting
 * them both ways and to and from streams.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCommonProto
import com.google.protobuf.ByteString
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class FileData(
    var mimeType: String? = null,
    var data: ByteArray? = null
) : IProtoData {

    override val typeCode: Int
        get() = 0

    fun fromProto(proto: WebCommonProto.FileData): FileData {
        if (proto.hasMimeType()) {
            mimeType = proto.mimeType
        }
        // An absent data field keeps the prior array; a present but empty one gives an empty
        // array, not null.
        if (proto.hasData()) {
            data = proto.data.toByteArray()
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto  = WebCommonProto.FileData.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        // The returned size counts only the encoded message bytes written above.
        return proto.serializedSize
    }

    fun toProto(): WebCommonProto.FileData {
        val builder = WebCommonProto.FileData.newBuilder()
        mimeType?.let {
            builder.setMimeType(it)
        }
        data?.let {
            builder.setData(ByteString.copyFrom(it))
        }
        return builder.build()
    }
}
