/*
 * Holds the outcome of a file download, a fileURI string and a cacheHit flag, and maps it to and
 * from WebStoreProto.WDownloadFileResult with type code 0. toProto writes only non-null
 * properties, and fromProto reads only the fields that are present into this instance, which
 * parseFrom returns.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * 下载文件的结果
 */
class WebDownloadFileResult(
    var fileURI: String? = null,
    var cacheHit: Boolean? = null
) : IProtoData {

    override val typeCode: Int = 0

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebStoreProto.WDownloadFileResult.parseFrom(input)
        return fromProto(proto)
    }

    fun toProto(): WebStoreProto.WDownloadFileResult {
        val builder = WebStoreProto.WDownloadFileResult.newBuilder()
        fileURI?.run(builder::setFileURI)
        cacheHit?.run { builder.setCacheHit(this) }
        return builder.build()
    }

    fun fromProto(proto: WebStoreProto.WDownloadFileResult): WebDownloadFileResult {
        if (proto.hasFileURI()) fileURI = proto.fileURI
        // Checking hasCacheHit keeps an absent flag null, so a flag that was not sent stays
        // distinct from false.
        if (proto.hasCacheHit()) cacheHit = proto.cacheHit
        return this
    }
}
