/*
 * Wraps the AEngineCloseCapture protobuf message as IProtoData with no fields; serializeTo writes
 * the default built message and reports its byte size, and parseFrom decodes one from the stream
 * and hands back this instance.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.AEngineCloseCapture
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class AppEngineCloseCapture: IProtoData {
    override fun serializeTo(output: OutputStream): Int {
        val protoData: AEngineCloseCapture = toProto()
        protoData.writeTo(output)
        return protoData.serializedSize
    }

    override fun parseFrom(input: InputStream): IProtoData {
        val protoData: AEngineCloseCapture = AEngineCloseCapture.parseFrom(input)
        return fromProto(protoData)
    }

    override val typeCode: Int = 101001

    fun toProto(): AEngineCloseCapture {
        val builder = AEngineCloseCapture.newBuilder()
        return builder.build()
    }

    fun fromProto(protoData: AEngineCloseCapture): AppEngineCloseCapture {
        // Returning the receiver means parseFrom does not create a new object.
        return this
    }
}
