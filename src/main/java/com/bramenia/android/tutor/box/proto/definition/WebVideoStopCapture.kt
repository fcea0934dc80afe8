/*
 * Carries an optional VideoTrackInfo to and from the WVideoStopCapture protobuf message. toProto
 * copies info into a builder only when it is set, and fromProto copies it back only when the
 * message has it, so a null info comes back as null after a round trip.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebVideoStopCapture : IProtoData {
    override val typeCode = 307

    var info : VideoTrackInfo? = null

    constructor()

    override fun parseFrom(input : InputStream) : IProtoData {
        val pb = WebMediaProto.WVideoStopCapture.parseFrom(input)
        return fromProto(pb)
    }
    override fun serializeTo(output : OutputStream) : Int {

        val pb = toProto()
        pb.writeTo(output)
        // serializedSize is the number of bytes writeTo just produced, so callers get the encoded
        // length.
        return pb.serializedSize
    }

    constructor(info : VideoTrackInfo?) {
        this.info = info
    }

    fun toProto() : WebMediaProto.WVideoStopCapture {
        val builder = WebMediaProto.WVideoStopCapture.newBuilder()
        info?.let {
            builder.setInfo(it.toProto())
        }
        return builder.build()
    }

    fun fromProto(proto : WebMediaProto.WVideoStopCapture)  : WebVideoStopCapture {
        if(proto.hasInfo()) {
            info = VideoTrackInfo().fromProto(proto.info)
        }
        return this
    }


}
