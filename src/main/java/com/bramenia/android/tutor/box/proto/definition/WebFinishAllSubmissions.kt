/*
 * Carries an optional integer web app id for the WFinishAllSubmissions message and converts it to
 * and from protobuf for stream transfer.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebFinishAllSubmissions(
    var webAppId: Int? = null
): IProtoData {
    
    override val typeCode: Int = 513

    /**
     * A null webAppId leaves the field unset, and the reader's hasWebAppId check tells that apart
     * from an explicit 0.
     */
    fun toProto(): WebRoomProto.WFinishAllSubmissions {
        return WebRoomProto.WFinishAllSubmissions.newBuilder().also { builder ->
            webAppId?.let { builder.webAppId = it }
        }.build()
    }
    
    fun fromProto(proto: WebRoomProto.WFinishAllSubmissions): WebFinishAllSubmissions {
        if (proto.hasWebAppId()) webAppId = proto.webAppId
        return this
    }
    
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.WFinishAllSubmissions.parseFrom(input))
    }
    
    override fun serializeTo(output: OutputStream): Int {
        return toProto().also { it.writeTo(output) }.serializedSize
    }
}
