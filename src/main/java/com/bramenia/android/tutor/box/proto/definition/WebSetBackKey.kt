/*
 * Carries the onBackPressed string of a set-back-key request to and from its protobuf message.
 * fromProto copies the string only when the message has it and returns the same instance, and
 * toProto sets it only when non-null.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * 设置返回键事件
 */
class WebSetBackKey(
    var onBackPressed: String? = null
): IProtoData {
    override val typeCode: Int = 403

    fun fromProto(proto: WSetBackKey): WebSetBackKey {
        if (proto.hasOnBackPressed()) {
            this.onBackPressed = proto.onBackPressed
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData = fromProto(WebNavigateProto.WSetBackKey.parseFrom(input))

    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WSetBackKey {
        val innerBuilder = WebNavigateProto.WSetBackKey.newBuilder()
        // The string is copied as is, with no check of its content; null keeps the field unset, so
        // the receiver's hasOnBackPressed reports false.
        onBackPressed?.let { innerBuilder.onBackPressed = it }
        return innerBuilder.build()
    }
}
