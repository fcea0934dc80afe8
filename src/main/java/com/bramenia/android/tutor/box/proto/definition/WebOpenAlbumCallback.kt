/*
 * Mirrors a WOpenAlbumCallback protobuf message holding an optional Boolean result, with type code
 * 0. Reading goes through parseFrom into fromProto, and writing goes through toProto into
 * serializeTo.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WOpenAlbumCallback
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebOpenAlbumCallback(
    var result: Boolean? = null
) : IProtoData {
    override val typeCode: Int = 0

    fun fromProto(proto: WOpenAlbumCallback): WebOpenAlbumCallback {
        if (proto.hasResult()) {
            this.result = proto.result
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WOpenAlbumCallback.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)

        return proto.serializedSize
    }

    fun toProto(): WOpenAlbumCallback {
        val builder = WOpenAlbumCallback.newBuilder()

        // A null result is left off the message, so a reader's hasResult returns false rather than
        // finding a stored false.
        this.result?.let { builder.setResult(it) }
        return builder.build()
    }
}
