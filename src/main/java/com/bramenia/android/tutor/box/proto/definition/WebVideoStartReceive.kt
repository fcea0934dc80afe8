/*
 * Holds an optional VideoTrackInfo and an optional WebViewRect and converts them to and from the
 * WVideoStartReceive protobuf message. parseFrom decodes the stream and copies present fields into
 * this instance through fromProto, and serializeTo builds a fresh message through toProto, writes
 * it and returns its serialized size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebVideoStartReceive(
    var info: VideoTrackInfo? = null,
    var rect: WebViewRect? = null
) : IProtoData {

    override val typeCode: Int
        get() = 310

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        val videoStartReceive = WebMediaProto.WVideoStartReceive.parseFrom(input)
        return fromProto(videoStartReceive)
    }

    override fun serializeTo(output: OutputStream): Int {
        val videoStartReceive = toProto()
        videoStartReceive.writeTo(output)
        return videoStartReceive.serializedSize
    }

    fun fromProto(videoStartReceive: WebMediaProto.WVideoStartReceive): WebVideoStartReceive {
        // Absent fields are not reset to null.
        if(videoStartReceive.hasInfo()) info = VideoTrackInfo().fromProto(videoStartReceive.info)
        if(videoStartReceive.hasRect()) rect = WebViewRect().fromProto(videoStartReceive.rect)
        return this
    }

    fun toProto(): WebMediaProto.WVideoStartReceive {
        val videoStartReceiveBuilder = WebMediaProto.WVideoStartReceive.newBuilder()
        // Fields are set only for non-null properties, so an instance with both null builds an
        // empty message and serializes to 0 bytes.
        info?.let {
            videoStartReceiveBuilder.setInfo(it.toProto())
        }
        rect?.let {
            videoStartReceiveBuilder.setRect(it.toProto())
        }
        return videoStartReceiveBuilder.build()
    }
}
