/*
 * Converts the screenshot callback, which holds optional content and request id strings, to and
 * from its protobuf message. Reading goes parseFrom then fromProto, writing goes toProto then
 * serializeTo, and each string is copied only when present, so null on this side matches unset on
 * the wire.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto.WScreenShotCallback
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

/**
 * 回调：截图
 */
class WebScreenShotCallback(
    var content: String? = null,
    var requestId: String? = null
): IProtoData {
    override val typeCode: Int = 9005

    fun fromProto(proto: WScreenShotCallback): WebScreenShotCallback {
        if (proto.hasContent()) {
            this.content = proto.content
        }
        if (proto.hasRequestId()) {
            this.requestId = proto.requestId
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData = fromProto(WebUtilProto.WScreenShotCallback.parseFrom(input))

    /**
     * Returns serializedSize of the same built message that was just written, so the count equals
     * the bytes sent to output.
     */
    override fun serializeTo(output: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WScreenShotCallback {
        val innerBuilder = WebUtilProto.WScreenShotCallback.newBuilder()
        content?.let { innerBuilder.content = it }
        requestId?.let { innerBuilder.requestId = it }
        return innerBuilder.build()
    }
}
