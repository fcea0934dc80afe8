/*
 * Stands for a WScreenRecordStop message with no fields, tagged with type code 321. Parsing
 * consumes the stream and discards the content, and serialization builds an empty message.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WScreenRecordStop
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebScreenRecordStop(
) : IProtoData {

    override val typeCode: Int = 321

    /**
     * Still parses the whole stream, so malformed bytes raise InvalidProtocolBufferException even
     * though nothing is read from the result.
     */
    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WScreenRecordStop.parseFrom(input))
    }

    fun fromProto(proto: WScreenRecordStop): WebScreenRecordStop {
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WScreenRecordStop {
        val b = WScreenRecordStop.newBuilder()

        return b.build()
    }
}
