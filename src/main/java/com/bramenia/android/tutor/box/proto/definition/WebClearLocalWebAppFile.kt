/*
 * Wraps the WClearLocalWebAppFile protobuf message without reading or setting any of its fields,
 * so an instance holds no state beyond its fixed typeCode of 9004.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebClearLocalWebAppFile : IProtoData {

    override val typeCode: Int
        get() = 9004

    @Suppress("UNUSED_PARAMETER")
    fun fromProto(data: WebUtilProto.WClearLocalWebAppFile): WebClearLocalWebAppFile {
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val data = WebUtilProto.WClearLocalWebAppFile.parseFrom(input)
        return fromProto(data)
    }

    override fun serializeTo(output: OutputStream): Int {
        val data = toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    fun toProto(): WebUtilProto.WClearLocalWebAppFile {
        // Nothing is set on the builder, so the encoded message holds only defaults, and
        // serializeTo reports its serializedSize.
        val data = WebUtilProto.WClearLocalWebAppFile.newBuilder().apply {

        }.build()
        return data
    }
}
