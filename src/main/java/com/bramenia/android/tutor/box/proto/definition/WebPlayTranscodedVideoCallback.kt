/*
 * Wraps the WPlayTranscodedVideoCallback message, whose one optional finish flag is read by
 * fromProto after parseFrom decodes a stream and written by serializeTo through toProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebMediaProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebPlayTranscodedVideoCallback(
    var finish: Boolean? = null
) : IProtoData {
    /**
     * Returns 0, unlike the 316 of WebPlayTranscodedVideo.
     */
    override val typeCode: Int
        get() = 0

    fun fromProto(proto: WebMediaProto.WPlayTranscodedVideoCallback): WebPlayTranscodedVideoCallback {
        if (proto.hasFinish()) {
            finish = proto.finish
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebMediaProto.WPlayTranscodedVideoCallback.parseFrom(input))
    }

    /**
     * Returns the number of bytes written, taken from the built message's serialized size.
     */
    override fun serializeTo(output: OutputStream): Int {
        val builder = toProto()
        builder.writeTo(output)
        return builder.serializedSize
    }

    fun toProto(): WebMediaProto.WPlayTranscodedVideoCallback {
        val builder = WebMediaProto.WPlayTranscodedVideoCallback.newBuilder()
        this.finish?.let { builder.setFinish(it) }
        return builder.build()
    }

}
