/*
 * Converts a speaking-panel message between the generated WShowSpeaking protobuf and this mutable
 * Kotlin object, where null means the field was absent. parseFrom decodes bytes and passes the
 * message to fromProto, which fills this instance in place. serializeTo goes the other way through
 * toProto. TextInfo and each KeyValueProto entry are converted through their own fromProto and
 * toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto.WShowSpeaking
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * 播放面板
 */
class WebShowSpeaking(
        var index: Int? = null,
        var textInfo: TextInfo? = null,
        var params: List<KeyValueProto>? = null
) : IProtoData {
    override val typeCode: Int = 13

    fun fromProto(proto: WShowSpeaking): WebShowSpeaking {
        if (proto.hasIndex()) {
            index = proto.index
        }
        if (proto.hasTextInfo()) {
            textInfo = TextInfo().fromProto(proto.textInfo)
        }
        // An empty repeated field is skipped, so params keeps its current value (null on a fresh
        // object) instead of becoming an empty list.
        if (proto.paramsCount > 0) {
            params = proto.paramsList.map { KeyValueProto().fromProto(it) }
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WShowSpeaking.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        // Returns the encoded length in bytes; writeTo adds no length prefix.
        val bufSize = toProto().apply { writeTo(output) }.serializedSize

        return bufSize
    }

    fun toProto(): WShowSpeaking {
        val builder = WShowSpeaking.newBuilder()
        index?.let {
            builder.setIndex(it)
        }
        textInfo?.let {
            builder.setTextInfo(it.toProto())
        }
        params?.let {
            builder.addAllParams(it.map { it.toProto() })
        }

        return builder.build()
    }
}
