/*
 * Converts an album-photo selection between the generated ASelectAlbumPhoto message and this
 * mutable holder. parseFrom reads a message and hands it to fromProto, which fills this instance
 * in place, and serializeTo builds a message with toProto and writes it. Null fields are left out
 * of the message, and fields absent from a message keep their current values.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppSelectAlbumPhoto(
        var type: WebNavigateProto.SelectAlbumPhotoType? = null,
        var localPaths: List<String>? = null,
        var datas: List<FileData>? = null
) : IProtoData {

    override val typeCode: Int = 10400

    fun fromProto(proto: WebNavigateProto.ASelectAlbumPhoto): AppSelectAlbumPhoto {
        if (proto.hasType()) {
            type = proto.getType()
        }
        // Repeated fields have no presence flag, so the count stands in for one. An empty list
        // leaves localPaths as it was, and toProto writes nothing for either null or empty.
        if (proto.getLocalPathsCount() > 0) {
            localPaths = proto.getLocalPathsList().toList()
        }
        if (proto.getDatasCount() > 0) {
            datas = proto.getDatasList().map {
                FileData().fromProto(it)
            }
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebNavigateProto.ASelectAlbumPhoto.parseFrom(input)
        return fromProto(proto)
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto  = toProto()
        proto.writeTo(output)
        return proto.getSerializedSize()
    }

    fun toProto(): WebNavigateProto.ASelectAlbumPhoto {
        val builder = WebNavigateProto.ASelectAlbumPhoto.newBuilder()
        // The property is copied to a local so Kotlin can smart-cast the mutable value past the
        // null check.
        val type = this.type
        if (type != null){
            builder.setType(type)
        }
        val localPaths = this.localPaths
        if (localPaths != null){
            builder.addAllLocalPaths(localPaths)
        }
        val datas = this.datas
        if (datas != null){
            builder.addAllDatas(datas.map {
                it.toProto()
            })
        }
        return builder.build()
    }
}
