/*
 * Carries the fields of a share-as-webpage request and converts them to and from a WShareAsWebpage
 * protobuf. parseFrom decodes the bytes and passes the message to fromProto, which writes into
 * this instance and returns it, so parsing into a reused object merges over its old values.
 * serializeTo writes the message that toProto builds from whichever fields are non-null.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto.WShareAsWebpage
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebShareAsWebpage(
     var webpageUrl: String? = null,
     var title: String? = null,
     var description: String? = null,
     var thumbUrl: String? = null,
     var thumbRef: String? = null,
     var platform: List<String>? = null,
     var showPopWindow: Boolean? = null,
     var onPlatformSelected: String? = null
): IProtoData {

    override val typeCode: Int = 9011

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WShareAsWebpage.parseFrom(input)
        return fromProto(proto)
    }

    /**
     * Each scalar is copied only when the message has it set; fields absent from the message keep
     * their current values.
     */
    fun fromProto(proto: WShareAsWebpage): WebShareAsWebpage {
        if (proto.hasWebpageUrl()) {
            webpageUrl = proto.webpageUrl
        }
        if (proto.hasTitle()) {
            title = proto.title
        }
        if (proto.hasDescription()) {
            description = proto.description
        }
        if (proto.hasThumbUrl()) {
            thumbUrl = proto.thumbUrl
        }
        if (proto.hasThumbRef()) {
            thumbRef = proto.thumbRef
        }
        // A repeated field has no has-check, so an empty platform list counts as absent and leaves
        // platform unchanged; e.g. an instance built with emptyList() comes back with platform
        // null when parsed into a fresh object.
        if (proto.platformCount > 0) {
            platform = proto.platformList.toList()
        }
        if (proto.hasShowPopWindow()) {
            showPopWindow = proto.showPopWindow
        }
        if (proto.hasOnPlatformSelected()) {
            onPlatformSelected = proto.onPlatformSelected
        }
        return this
    }

    fun toProto(): WShareAsWebpage {
        val builder = WShareAsWebpage.newBuilder()
        webpageUrl?.let { builder.setWebpageUrl(it) }
        title?.let { builder.setTitle(it) }
        description?.let { builder.setDescription(it) }
        thumbUrl?.let { builder.setThumbUrl(it) }
        thumbRef?.let { builder.setThumbRef(it) }
        platform?.let { builder.addAllPlatform(it) }
        showPopWindow?.let { builder.setShowPopWindow(it) }
        onPlatformSelected?.let { builder.setOnPlatformSelected(it) }
        return builder.build()
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
}
