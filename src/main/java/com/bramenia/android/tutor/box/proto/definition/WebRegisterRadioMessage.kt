/*
 * Converts the web's RadioMessage pattern registration to and from WRegisterRadioMessage, handing
 * each pattern to RadioMessagePattern's fromProto and toProto. parseFrom decodes a stream into
 * this same instance, and serializeTo writes the message that toProto builds.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * For room web
 * 注册RadioMessage
 * 客户端发送
 * typeCode = 518
 */
class WebRegisterRadioMessage(
        /** radioMessage的pattern  */
        var pattern: List<RadioMessagePattern>? = null
) : IProtoData {

    override val typeCode: Int = 518

    fun fromProto(proto: WebRoomProto.WRegisterRadioMessage): WebRegisterRadioMessage {
        // With zero patterns in the message, pattern stays as it was, which is null on a new
        // instance, instead of becoming an empty list.
        if (proto.patternCount > 0) {
            this.pattern = proto.patternList.map {
                RadioMessagePattern().fromProto(it)
            }
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val proto = WebRoomProto.WRegisterRadioMessage.parseFrom(input)
        return fromProto(proto)
    }

    fun toProto(): WebRoomProto.WRegisterRadioMessage {
        val builder = WebRoomProto.WRegisterRadioMessage.newBuilder()

        pattern?.also {
            builder.addAllPattern(it.map { it.toProto() })
        }

        return builder.build()
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }
}
