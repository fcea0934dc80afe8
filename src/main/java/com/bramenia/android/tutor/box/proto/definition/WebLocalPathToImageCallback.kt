/*
 * Holds an image string and an ImageType enum for the WLocalPathToImageCallback protobuf message.
 * Writing builds a message from the non-null fields. Reading decodes a whole message first and
 * then copies its present fields onto this instance.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebStoreProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebLocalPathToImageCallback(
    var image:String? = null,
    var type:WebStoreProto.WLocalPathToImageCallback.ImageType? = null,
): IProtoData {
    override val typeCode: Int= 0

    /**
     * Unset fields stay out of the message. For example, image = "a.png" with type = null gives a
     * message whose hasType() is false.
     */
    fun toProto(): WebStoreProto.WLocalPathToImageCallback {
        val builder= WebStoreProto.WLocalPathToImageCallback.newBuilder()
        image?.also{ builder.setImage(it) }
        type?.also{ builder.setType(it) }
        return builder.build()
    }

    fun fromProto(proto: WebStoreProto.WLocalPathToImageCallback): WebLocalPathToImageCallback {
        if (proto.hasImage()) {
            image= proto.image
        }
        if (proto.hasType()) {
            type= proto.type
        }
        return this
    }

    override fun serializeTo(output: OutputStream): Int {
        return toProto().also{it.writeTo(output)}.serializedSize
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(input: InputStream): IProtoData {
        // parseFrom throws InvalidProtocolBufferException on malformed bytes, and this instance is
        // left unchanged because fromProto runs only after a successful decode.
        return fromProto(WebStoreProto.WLocalPathToImageCallback.parseFrom(input))
    }

}
