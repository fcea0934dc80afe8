/*
 * Mirrors an icon gradient message as two nullable colour Ints, where null means the field is
 * absent. parseFrom decodes a stream through fromProto, and serializeTo encodes through toProto
 * and then writes the result.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class IconGradient (
    var startColor: Int? = null,
    var endColor: Int? = null
): IProtoData {

    override val typeCode = 0

    /**
     * Copies only the fields the message marks present, so an absent colour keeps its prior value;
     * it returns this so calls can be chained.
     */
    fun fromProto(proto: WebNavigateProto.WSetTopBarTransition.IconGradient): IconGradient {
        if (proto.hasStartColor()) {
            startColor = proto.startColor
        }
        if (proto.hasEndColor()) {
            endColor = proto.endColor
        }
        return this
    }

    fun toProto(): WebNavigateProto.WSetTopBarTransition.IconGradient {
        val builder = WebNavigateProto.WSetTopBarTransition.IconGradient.newBuilder()
        // A colour of 0 is still set, so it survives a round trip; only null is skipped.
        startColor?.let{
            builder.setStartColor(it)
        }
        endColor?.let{
            builder.setEndColor(it)
        }
        return builder.build()
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebNavigateProto.WSetTopBarTransition.IconGradient.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val message = toProto()
        message.writeTo(output)
        return message.serializedSize
    }

}
