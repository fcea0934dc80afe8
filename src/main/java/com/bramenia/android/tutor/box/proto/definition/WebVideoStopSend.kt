/*
 * Translates between an optional VideoTrackInfo and the WVideoStopSend protobuf message. Reads go
 * from parseFrom to fromProto, which changes and returns this instance; writes go from serializeTo
 * to toProto and return the encoded byte count.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebVideoStopSend : IProtoData {
    override val typeCode = 309

    var info : VideoTrackInfo? = null

    /**
     * The empty constructor gives a blank instance for parseFrom, because decoding fills fields on
     * an existing object rather than building a new one.
     */
    constructor()

    override fun parseFrom(input : InputStream) : IProtoData {
        val pb = WebMediaProto.WVideoStopSend.parseFrom(input)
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

    fun toProto() : WebMediaProto.WVideoStopSend {
        val builder = WebMediaProto.WVideoStopSend.newBuilder()
        info?.let {
            builder.setInfo(it.toProto())
        }
        return builder.build()
    }

    fun fromProto(proto : WebMediaProto.WVideoStopSend)  : WebVideoStopSend {
        if(proto.hasInfo()) {
            info = VideoTrackInfo().fromProto(proto.info)
        }
        return this
    }


}
