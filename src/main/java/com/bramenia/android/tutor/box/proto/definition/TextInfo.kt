/*
 * Maps the TextInfo message nested in WShowSpeaking to a mutable object with three nullable
 * fields: an init type, a text and multiTexts. Each field is set or left unset on its own.
 * fromProto fills only the fields the message marks present, and toProto writes only the non-null
 * ones.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebSpeakingProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class TextInfo(
    var initType: WebSpeakingProto.WShowSpeaking.InitType? = null,
    var text: String? = null,
    var multiTexts: String? = null
) : IProtoData {

    override val typeCode = 0

    fun fromProto(proto: WebSpeakingProto.WShowSpeaking.TextInfo): TextInfo {
        proto.takeIf { it.hasInitType() }?.let { initType = it.initType }
        // If a message carries only text, initType and multiTexts keep whatever this instance
        // already held.
        proto.takeIf { it.hasText() }?.let { text = it.text }
        // multiTexts is kept as a single String, exactly as the message holds it.
        proto.takeIf { it.hasMultiTexts() }?.let { multiTexts = it.multiTexts }
        return this
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData
            = fromProto(WebSpeakingProto.WShowSpeaking.TextInfo.parseFrom(input))

    /**
     * The returned count is serializedSize of the same built message that was just written.
     */
    override fun serializeTo(output: OutputStream): Int {
        val data = toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    fun toProto(): WebSpeakingProto.WShowSpeaking.TextInfo {
        val builder = WebSpeakingProto.WShowSpeaking.TextInfo.newBuilder()
        initType?.let { builder.initType = it }
        // An empty string still counts as set and appears in the built message; only null leaves
        // text out.
        text?.let { builder.text = it }
        multiTexts?.let { builder.multiTexts = it }
        return builder.build()
    }
}
