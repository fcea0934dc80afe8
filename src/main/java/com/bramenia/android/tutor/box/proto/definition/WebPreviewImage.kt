/*
 * Holds image preview settings as nullable fields and converts them to and from the WPreviewImage
 * protobuf message under type code 9012. parseFrom reads a stream and copies the message into this
 * same object through fromProto. serializeTo writes the message built by toProto and returns its
 * byte size. A null field is left unset in the message, and an unset message field leaves the
 * current value as it is.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto.WPreviewImage
import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto.WPreviewImage.PreviewOrientation
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebPreviewImage(
    // 当前激活的图片
    var activeIndex: Int? = null,
    // 图片需要下载
    var needDownload: Boolean? = null,
    // 图片需不需要显示处水印
    var showBottomMark: Boolean? = null,
    // 图片资源 URL
    var imageUrls: List<String>? = null,
    // 图片预览的方向
    var orientation: PreviewOrientation? = null
) : IProtoData {
    override val typeCode: Int = 9012

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val data = WPreviewImage.parseFrom(input)
        return fromProto(data)
    }

    override fun serializeTo(output: OutputStream): Int {
        val data = toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    /**
     * Overwrites only fields the message carries, so a reused object keeps old values: an
     * activeIndex of 3 stays 3 if the message has none.
     */
    fun fromProto(proto: WPreviewImage): WebPreviewImage {
        if (proto.hasActiveIndex()) {
            this.activeIndex = proto.activeIndex
        }
        if (proto.hasNeedDownload()) {
            this.needDownload = proto.needDownload
        }
        if (proto.hasShowBottomMark()) {
            this.showBottomMark = proto.showBottomMark
        }
        // An empty URL list counts as absent, so a message with zero URLs leaves imageUrls null on
        // a fresh object.
        if (proto.imageUrlsCount > 0) {
            this.imageUrls = ArrayList(proto.imageUrlsList)
        }
        if (proto.hasOrientation()) {
            this.orientation = proto.orientation
        }
        return this
    }

    fun toProto(): WPreviewImage {
        val builder = WPreviewImage.newBuilder()
        activeIndex?.let { builder.activeIndex = it }
        needDownload?.let { builder.needDownload = it }
        showBottomMark?.let { builder.showBottomMark = it }
        imageUrls?.let { builder.addAllImageUrls(it) }
        orientation?.let { builder.orientation = it }
        return builder.build()
    }

}
