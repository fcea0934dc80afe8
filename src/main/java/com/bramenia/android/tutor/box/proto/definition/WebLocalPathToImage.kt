/*
 * Converts between a nullable localPath and the WLocalPathToImage protobuf message, and reads or
 * writes that message on streams. serializeTo builds the message with toProto and writes it.
 * parseFrom decodes a message and applies it to this instance through fromProto.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebLocalPathToImage(
    var localPath:String? = null,
): IProtoData {
    override val typeCode: Int= 113

    fun toProto(): WebStoreProto.WLocalPathToImage {
        val builder= WebStoreProto.WLocalPathToImage.newBuilder()
        localPath?.also{ builder.setLocalPath(it) }
        return builder.build()
    }

    /**
     * A message without localPath leaves the current value as it is rather than clearing it.
     */
    fun fromProto(proto: WebStoreProto.WLocalPathToImage): WebLocalPathToImage {
        if (proto.hasLocalPath()) {
            localPath= proto.localPath
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        return toProto().also{it.writeTo(output)}.serializedSize
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebStoreProto.WLocalPathToImage.parseFrom(input))
    }

}
