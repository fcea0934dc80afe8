/*
 * Maps an optional VideoTrackInfo onto the WVideoStopReceive protobuf message and back. parseFrom
 * decodes the stream and hands the message to fromProto, which updates this object in place and
 * returns it; serializeTo builds the message through toProto and reports its written size.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebVideoStopReceive : IProtoData {
    override val typeCode = 311

    var info : VideoTrackInfo? = null

    constructor()

    override fun parseFrom(input : InputStream) : IProtoData {
        val pb = WebMediaProto.WVideoStopReceive.parseFrom(input)
        return fromProto(pb)
    }
    override fun serializeTo(output : OutputStream) : Int {

        val pb = toProto()
        pb.writeTo(output)
        return pb.serializedSize
    }

    constructor(info : VideoTrackInfo?) {
        this.info = info
    }

    fun toProto() : WebMediaProto.WVideoStopReceive {
        val builder = WebMediaProto.WVideoStopReceive.newBuilder()
        // Skipping a null info leaves hasInfo false on the decoding side, which fromProto treats
        // as absent.
        info?.let {
            builder.setInfo(it.toProto())
        }
        return builder.build()
    }

    fun fromProto(proto : WebMediaProto.WVideoStopReceive)  : WebVideoStopReceive {
        if(proto.hasInfo()) {
            info = VideoTrackInfo().fromProto(proto.info)
        }
        return this
    }


}
