/*
 * Pairs an optional WebViewRect with an optional VideoTrackInfo and converts both to and from the
 * WVideoStartCapture protobuf message. Each nested value converts through its own fromProto and
 * toProto, parseFrom writes into this instance and returns it, and serializeTo writes the message
 * that toProto builds.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebVideoStartCapture(
    var rect: WebViewRect? = null,
    var info: VideoTrackInfo? = null
) : IProtoData {

    override val typeCode: Int
        get() = 306

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val videoStartCapture = WebMediaProto.WVideoStartCapture.parseFrom(input)
        return fromProto(videoStartCapture)
    }

    override fun serializeTo(output: OutputStream): Int {
        val videoStartCapture = toProto()
        videoStartCapture.writeTo(output)
        return videoStartCapture.serializedSize
    }

    fun fromProto(videoStartCapture: WebMediaProto.WVideoStartCapture): WebVideoStartCapture {
        // A new child object is made for each present field, so a parsed rect never shares an
        // object with an earlier one; absent fields keep their current values.
        if(videoStartCapture.hasRect()) rect = WebViewRect().fromProto(videoStartCapture.rect)
        if(videoStartCapture.hasInfo()) info = VideoTrackInfo().fromProto(videoStartCapture.info)
        return this
    }

    fun toProto(): WebMediaProto.WVideoStartCapture {
        val videoStartCaptureBuilder = WebMediaProto.WVideoStartCapture.newBuilder()
        rect?.let {
            videoStartCaptureBuilder.setRect(it.toProto())
        }
        info?.let {
            videoStartCaptureBuilder.setInfo(it.toProto())
        }
        return videoStartCaptureBuilder.build()
    }
}
