/*
 * Carries an optional enable flag for a WebNavigateProto.WSetSwipeToClose message under type code
 * 404, converting it to and from protobuf through fromProto and toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebSetSwipeToClose(
    var enable: Boolean? = null
): IProtoData {
    fun fromProto(proto: WebNavigateProto.WSetSwipeToClose): WebSetSwipeToClose {
        // hasEnable keeps three states: null when the field is missing, otherwise the true or
        // false that was sent; reading proto.enable alone would turn missing into false.
        if (proto.hasEnable()) {
            this.enable = proto.enable
        }
        return this
    }

    override val typeCode = 404

    override fun parseFrom(input: InputStream): IProtoData {
        return WebNavigateProto.WSetSwipeToClose.parseFrom(input).run {
            fromProto(this)
        }
    }

    override fun serializeTo(output: OutputStream): Int {
        return toProto().run {
            writeTo(output)
            serializedSize
        }
    }

    fun toProto(): WebNavigateProto.WSetSwipeToClose {
        val builder = WebNavigateProto.WSetSwipeToClose.newBuilder()

        // Only a non-null flag is set, so a null enable serializes as an absent field, not as
        // false.
        enable?.let {
            builder.enable = it
        }

        return builder.build()
    }
}
