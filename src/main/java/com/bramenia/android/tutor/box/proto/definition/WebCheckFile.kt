/*
 * Carries url and uniqueId to and from the WCheckFile protobuf message, with typeCode fixed at
 * 111; parseFrom decodes via fromProto and serializeTo encodes via toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebCheckFile(
    var url: String? = null,
    var uniqueId: String? = null

) : IProtoData {

    override val typeCode: Int
        get() = 111

    fun fromProto(data: WebStoreProto.WCheckFile): WebCheckFile {
        if (data.hasUrl()) url = data.url
        if (data.hasUniqueId()) uniqueId = data.uniqueId
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val data = WebStoreProto.WCheckFile.parseFrom(input)
        return fromProto(data)
    }

    /**
     * Returns the byte count of the encoded message, taken from serializedSize after writeTo has
     * written it.
     */
    override fun serializeTo(output: OutputStream): Int {
        val data = toProto()
        data.writeTo(output)
        return data.serializedSize
    }

    /**
     * Only non-null fields are set, so a null url stays absent after a round trip.
     */
    fun toProto(): WebStoreProto.WCheckFile {
        val data = WebStoreProto.WCheckFile.newBuilder().apply {
            this@WebCheckFile.url?.let { setUrl(it)}
            this@WebCheckFile.uniqueId?.let { setUniqueId(it)}

        }.build()
        return data
    }
}
