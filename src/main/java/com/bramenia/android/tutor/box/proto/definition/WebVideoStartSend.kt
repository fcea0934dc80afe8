/*
 * Converts between this class and the WVideoStartSend protobuf message, whose only content is an
 * optional VideoTrackInfo. Decoding runs parseFrom into fromProto, which fills this same instance
 * and returns it; encoding runs serializeTo through toProto and writes the built message.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebVideoStartSend : IProtoData {
    override val typeCode = 308

    var info : VideoTrackInfo? = null

    constructor()

    override fun parseFrom(input : InputStream) : IProtoData {
        val pb = WebMediaProto.WVideoStartSend.parseFrom(input)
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

    fun toProto() : WebMediaProto.WVideoStartSend {
        val builder = WebMediaProto.WVideoStartSend.newBuilder()
        info?.let {
            builder.setInfo(it.toProto())
        }
        return builder.build()
    }

    fun fromProto(proto : WebMediaProto.WVideoStartSend)  : WebVideoStartSend {
        // A message without info leaves the field at its earlier value instead of setting it to
        // null, so a reused instance can still hold info from a previous message.
        if(proto.hasInfo()) {
            info = VideoTrackInfo().fromProto(proto.info)
        }
        return this
    }


}
