/*
 * Wraps the WCloseAlbum protobuf message with no fields read or set, leaving only its fixed
 * typeCode of 413 to identify it.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebCloseAlbum : IProtoData {

    override val typeCode: Int
        get() = 413

    @Suppress("UNUSED_PARAMETER")
    fun fromProto(data: WebNavigateProto.WCloseAlbum): WebCloseAlbum {
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val data = WebNavigateProto.WCloseAlbum.parseFrom(input)
        return fromProto(data)
    }

    /**
     * Writes the message toProto builds with nothing set and returns serializedSize, the number of
     * bytes written.
     */
    override fun serializeTo(output: OutputStream): Int {
        val data = toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    fun toProto(): WebNavigateProto.WCloseAlbum {
        val data = WebNavigateProto.WCloseAlbum.newBuilder().apply {

        }.build()
        return data
    }
}
