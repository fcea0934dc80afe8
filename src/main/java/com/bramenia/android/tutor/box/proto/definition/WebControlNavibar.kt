/*
 * Converts the nav-bar control message to and from a nullable isEnable flag. parseFrom fills this
 * instance through fromProto, and serializeTo writes the message built by toProto and returns its
 * size in bytes.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

/**
 * 控制是否启用nativeNav	410
 */
class WebControlNavibar(var isEnable: Boolean? = null) : IProtoData {
    override val typeCode: Int = 410

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebNavigateProto.WControlNavibar.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        with(toProto()) {
            writeTo(output)
            return serializedSize
        }
    }

    fun fromProto(modelProto: WebNavigateProto.WControlNavibar): WebControlNavibar {
        with(modelProto) {
            if (hasIsEnable()) {
                isEnable = getIsEnable()
            }

        }
        return this
    }

    fun toProto(): WebNavigateProto.WControlNavibar {
        return with(WebNavigateProto.WControlNavibar.newBuilder()) {

            // Null leaves the field unset, but false is set explicitly. For example, isEnable =
            // false comes back as false, while null comes back absent and keeps the earlier value.
            this@WebControlNavibar.isEnable?.let {
                setIsEnable(it)
            }

            build()
        }
    }
}
