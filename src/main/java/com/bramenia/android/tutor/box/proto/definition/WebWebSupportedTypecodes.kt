/*
 * Wraps the WWebSupportedTypecodes protobuf message, whose content is a repeated integer list, and
 * converts it both ways through toProto and fromProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebWebSupportedTypecodes : IProtoData {
    override val typeCode = 9013

    var typecodes : List<Int>? = null

    constructor()

    override fun parseFrom(input : InputStream) : IProtoData {
        val pb = WebUtilProto.WWebSupportedTypecodes.parseFrom(input)
        return fromProto(pb)
    }
    override fun serializeTo(output : OutputStream) : Int {

        val pb = toProto()
        pb.writeTo(output)
        return pb.serializedSize
    }

    constructor(typecodes : List<Int>? ) {
        this.typecodes = typecodes
    }

    fun toProto() : WebUtilProto.WWebSupportedTypecodes {
        val builder = WebUtilProto.WWebSupportedTypecodes.newBuilder()
        typecodes?.let {
            builder.addAllTypecodes(it)
        }
        return builder.build()
    }

    fun fromProto(proto : WebUtilProto.WWebSupportedTypecodes)  : WebWebSupportedTypecodes {
        // A repeated field has no presence flag, so an empty list and null encode the same way,
        // and decoding either leaves typecodes unchanged (null on a fresh instance); a list such
        // as [3, 7] comes back as a separate Kotlin list [3, 7] through toList.
        if (proto.typecodesCount > 0 ) {
            typecodes = proto.typecodesList.toList()
        }

        return this
    }


}
