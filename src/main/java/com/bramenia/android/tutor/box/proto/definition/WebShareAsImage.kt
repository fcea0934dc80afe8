/*
 * Holds the fields of a WebUtilProto.WShareAsImage message, type code 9008: an image as URL or
 * reference, text, a list of platform names, a pop-window flag and the onPlatformSelected string.
 * fromProto copies each present field and toProto sets only non-null ones, so null and absent stay
 * in step across a round trip. The repeated platform field has no presence bit, so it is handled
 * by its count.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebShareAsImage(
    var imageUrl: String? = null,
    var imageRef: String? = null,
    var text: String? = null,
    var platform: List<String>? = null,
    var showPopWindow: Boolean? = null,
    var onPlatformSelected: String? = null
): IProtoData {
    fun fromProto(proto: WebUtilProto.WShareAsImage): WebShareAsImage {
        if (proto.hasImageUrl()) {
            this.imageUrl = proto.imageUrl
        }
        if (proto.hasImageRef()) {
            this.imageRef = proto.imageRef
        }
        if (proto.hasText()) {
            this.text = proto.text
        }
        // Repeated fields have no has-check, so presence is judged by count, and an empty list
        // leaves platform null rather than empty. toList copies the entries into a new Kotlin
        // list.
        if (proto.platformCount > 0) {
            this.platform = proto.platformList.toList()
        }
        if (proto.hasShowPopWindow()) {
            this.showPopWindow = proto.showPopWindow
        }
        if (proto.hasOnPlatformSelected()) {
            this.onPlatformSelected = proto.onPlatformSelected
        }
        return this
    }

    override val typeCode = 9008

    override fun parseFrom(input: InputStream): IProtoData {
        val webShareAsImage = WebUtilProto.WShareAsImage.parseFrom(input)
        return fromProto(webShareAsImage)
    }

    override fun serializeTo(output: OutputStream): Int {
        val webShareAsImage = toProto()
        webShareAsImage.writeTo(output)
        return webShareAsImage.serializedSize
    }

    fun toProto(): WebUtilProto.WShareAsImage {
        val builder = WebUtilProto.WShareAsImage.newBuilder()

        imageUrl?.let {
            builder.imageUrl = it
        }
        imageRef?.let {
            builder.imageRef = it
        }
        text?.let {
            builder.text = it
        }
        platform?.let {
            // The builder is fresh, so addAllPlatform leaves exactly the entries of platform; a
            // two-item list yields two repeated entries, and an empty list adds none and reads
            // back as null.
            builder.addAllPlatform(it)
        }
        showPopWindow?.let {
            builder.showPopWindow = it
        }
        onPlatformSelected?.let {
            builder.onPlatformSelected = it
        }

        return builder.build()
    }
}
