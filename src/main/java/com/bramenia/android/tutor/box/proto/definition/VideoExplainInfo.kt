/*
 * Mirrors the VideoExplainInfo message nested in WebMediaProto.WPlayTranscodedVideo, which holds a
 * question id plus three repeated lists. It converts the message in both directions through
 * fromProto and toProto, and parseFrom and serializeTo wrap those two methods.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class VideoExplainInfo(
        var curQuestionId: Int? = null,
        var markTimeMs: List<Long>? = null,
        var markImageUrls: List<String>? = null,
        var questionIds: List<Int>? = null
) : IProtoData {
    override val typeCode: Int = 0

    fun fromProto(proto: WebMediaProto.WPlayTranscodedVideo.VideoExplainInfo): VideoExplainInfo {
        if (proto.hasCurQuestionId()) this.curQuestionId = proto.curQuestionId
        // Empty repeated fields are skipped, so an empty list in the message leaves the property
        // null or at its earlier value. toList gives the property its own list rather than the
        // protobuf list.
        if (proto.markTimeMsCount > 0) this.markTimeMs = proto.markTimeMsList.toList()
        if (proto.markImageUrlsCount > 0) this.markImageUrls = proto.markImageUrlsList.toList()
        if (proto.questionIdsCount > 0) this.questionIds = proto.questionIdsList.toList()
        return this;
    }
    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData = fromProto(WebMediaProto.WPlayTranscodedVideo.VideoExplainInfo.parseFrom(input))
    override fun serializeTo(output: OutputStream): Int {
        val proto = this.toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
    fun toProto(): WebMediaProto.WPlayTranscodedVideo.VideoExplainInfo {
        val builder = WebMediaProto.WPlayTranscodedVideo.VideoExplainInfo.newBuilder()
        if (this.curQuestionId != null) builder.setCurQuestionId(this.curQuestionId!!)
        // Null and empty lists both add no elements, so markTimeMs = [] serializes like null and
        // parses back as null.
        if (this.markTimeMs != null) builder.addAllMarkTimeMs(this.markTimeMs)
        if (this.markImageUrls != null) builder.addAllMarkImageUrls(this.markImageUrls)
        if (this.questionIds != null) builder.addAllQuestionIds(this.questionIds)
        return builder.build()
    }
}
