/*
 * Converts a file download request between this mutable holder and WebStoreProto.WDownloadFile,
 * with type code 110. toProto sets only non-null properties. fromProto overwrites only properties
 * whose field is present, so parseFrom fills this instance and returns it, and absent fields keep
 * their earlier values.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * 下载文件
 */
class WebDownloadFile(
    var url: String? = null,
    var force: Boolean? = null,
    var uniqueId: String? = null,
    var alternativeUrls: List<String>? = null,
    var md5: String? = null
) : IProtoData {

    override val typeCode: Int = 110

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebStoreProto.WDownloadFile.parseFrom(input)
        return fromProto(proto)
    }

    fun toProto(): WebStoreProto.WDownloadFile {
        val builder = WebStoreProto.WDownloadFile.newBuilder()
        url?.run(builder::setUrl)
        force?.run { builder.setForce(this) }
        uniqueId?.run(builder::setUniqueId)
        alternativeUrls?.run(builder::addAllAlternativeUrls)
        md5?.run(builder::setMd5)
        return builder.build()
    }

    fun fromProto(proto: WebStoreProto.WDownloadFile): WebDownloadFile {
        if (proto.hasUrl()) url = proto.url
        if (proto.hasForce()) force = proto.force
        if (proto.hasUniqueId()) uniqueId = proto.uniqueId
        // Repeated fields have no has-check, so a count of zero leaves the property as it was; an
        // emptyList() written by toProto reads back as null on a fresh instance.
        if (proto.alternativeUrlsCount > 0) alternativeUrls = proto.alternativeUrlsList.toList()
        if (proto.hasMd5()) md5 = proto.md5
        return this
    }
}
