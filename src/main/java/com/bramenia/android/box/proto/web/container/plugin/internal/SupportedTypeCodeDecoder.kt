/*
 * Builds a message from raw bytes only when their leading type code is in a fixed set, handing
 * accepted bytes to WebProtoDataFactory and returning null otherwise.
 */
package com.bramenia.android.box.proto.web.container.plugin.internal

import app.utf8.Utf8Codec
import com.bramenia.android.box.proto.base.IProtoData
import protodata.ProtoDataFactory
import webproto.WebProtoDataFactory

/**
 * 用于解析Web侧支持协议的Decoder
 */
object SupportedTypeCodeDecoder : ProtoDataFactory {
    private val supportedTypeCodes = setOf<Int>(
            600, 601, 602, 603, 604, 606, 9000, 9013, 503
    )

    override fun create(data: ByteArray): IProtoData? {
        // Reading through a new stream leaves data intact, so the full bytes, leading code
        // included, go to WebProtoDataFactory.
        val typecode = Utf8Codec.readCodePoint(data.inputStream())
        return if (supportedTypeCodes.contains(typecode)) {
            WebProtoDataFactory.create(data)
        } else null
    }
}
