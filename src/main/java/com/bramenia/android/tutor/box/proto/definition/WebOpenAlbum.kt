/*
 * Carries the optional photo-selection type of a WOpenAlbum protobuf message under type code 412.
 * parseFrom decodes the stream and passes the message to fromProto, while serializeTo builds a
 * fresh message with toProto and writes it.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.SelectAlbumPhotoType
import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WOpenAlbum
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebOpenAlbum(
    var type: SelectAlbumPhotoType? = null
) : IProtoData {
    override val typeCode: Int = 412

    fun fromProto(proto: WOpenAlbum): WebOpenAlbum {
        // An absent type leaves this.type as it was, since fromProto fills the same instance it
        // returns.
        if (proto.hasType()) {
            this.type = proto.type
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WOpenAlbum.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)

        return proto.serializedSize
    }

    fun toProto(): WOpenAlbum {
        val builder = WOpenAlbum.newBuilder()

        this.type?.let { builder.setType(it) }
        return builder.build()
    }
}
