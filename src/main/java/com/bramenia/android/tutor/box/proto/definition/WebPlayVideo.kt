/*
 * Holds the single optional videoURI of the WPlayVideo message and converts it to and from
 * protobuf. parseFrom fills this instance in place, and serializeTo writes the message built by
 * toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebPlayVideo(
    var videoURI: String? = null
) : IProtoData {
    override val typeCode: Int
        get() = 318

    /**
     * Leaves videoURI unchanged when the message does not carry it, then returns this instance.
     */
    fun fromProto(proto: WebMediaProto.WPlayVideo): WebPlayVideo {
        if (proto.hasVideoURI()) {
            videoURI = proto.videoURI
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebMediaProto.WPlayVideo.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val builder = toProto()
        builder.writeTo(output)
        return builder.serializedSize
    }

    fun toProto(): WebMediaProto.WPlayVideo {
        val builder = WebMediaProto.WPlayVideo.newBuilder()
        this.videoURI?.let { builder.setVideoURI(it) }
        return builder.build()
    }

}
