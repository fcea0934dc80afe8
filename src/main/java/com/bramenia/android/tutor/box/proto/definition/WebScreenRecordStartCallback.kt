/*
 * Carries the integer code of a WScreenRecordStartCallback protobuf message through IProtoData,
 * with type code 0. parseFrom decodes through the generated parser and then fromProto. serializeTo
 * encodes through toProto and returns the encoded size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto.WScreenRecordStartCallback
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebScreenRecordStartCallback(
        var code: Int? = null
) : IProtoData {

    override val typeCode: Int = 0

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WScreenRecordStartCallback.parseFrom(input))
    }

    /**
     * Sets code only when hasCode() is true. A code of 0 that was explicitly sent is therefore
     * kept as 0, while an absent code leaves the previous value, possibly null.
     */
    fun fromProto(proto: WScreenRecordStartCallback): WebScreenRecordStartCallback {
        if (proto.hasCode()) {
            this.code = proto.code
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WScreenRecordStartCallback {
        val b = WScreenRecordStartCallback.newBuilder()

        this.code?.let {
            b.code = it
        }

        return b.build()
    }
}
