/*
 * Wraps a WOpenWebsocket protobuf message carrying an optional URL, with type code 2. Decoding
 * runs parseFrom then fromProto, and encoding runs toProto then serializeTo.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto.WOpenWebsocket
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebOpenWebsocket(
    var url: String? = null
) : IProtoData {
    override val typeCode: Int = 2

    fun fromProto(proto: WOpenWebsocket): WebOpenWebsocket {
        if (proto.hasUrl()) {
            this.url = proto.url
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        // The protobuf parser reads the input up to its end, so the stream must hold only this one
        // message.
        return fromProto(WOpenWebsocket.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)

        return proto.serializedSize
    }

    fun toProto(): WOpenWebsocket {
        val builder = WOpenWebsocket.newBuilder()

        this.url?.let { builder.setUrl(it) }
        return builder.build()
    }
}
