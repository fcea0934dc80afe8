/*
 * Maps the close-page message between its protobuf form and the nullable closeAll property.
 * parseFrom reads the stream into this instance through fromProto. serializeTo writes the message
 * built by toProto and returns its byte count.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * 关闭当前页面	402
 */
class WebClosePage(var closeAll: Boolean? = null) : IProtoData {
    override val typeCode: Int = 402

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebNavigateProto.WClosePage.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        with(toProto()) {
            writeTo(output)
            return serializedSize
        }
    }

    fun fromProto(modelProto: WebNavigateProto.WClosePage): WebClosePage {
        with(modelProto) {
            // A message without the field leaves closeAll as it was, so a reused instance can keep
            // an old value.
            if (hasCloseAll()) {
                closeAll = getCloseAll()
            }

        }
        return this
    }

    fun toProto(): WebNavigateProto.WClosePage {
        return with(WebNavigateProto.WClosePage.newBuilder()) {

            this@WebClosePage.closeAll?.let {
                setCloseAll(it)
            }

            build()
        }
    }
}
