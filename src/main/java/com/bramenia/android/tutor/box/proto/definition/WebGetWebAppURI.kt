/*
 * Carries the webAppBox string of a WGetWebAppURI request in and out of protobuf form. parseFrom
 * decodes the stream and passes it to fromProto, which fills this instance and returns it.
 * serializeTo encodes the toProto result and returns the number of bytes written.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebGetWebAppURI(webAppBox: String? = null) : IProtoData {
    override val typeCode: Int
    private var webAppBox: String? = webAppBox

    init {
        // Fixed request code 409.
        this.typeCode = 409
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(inputStream: InputStream): IProtoData {
        val proto = WebNavigateProto.WGetWebAppURI.parseFrom(inputStream)
        return fromProto(proto)
    }

    override fun serializeTo(outputStream: OutputStream): Int {
        val  proto = toProto()
        proto.writeTo(outputStream)
        return proto.serializedSize
    }

    fun fromProto(proto: WebNavigateProto.WGetWebAppURI): WebGetWebAppURI {
        // Only a present webAppBox replaces the field, and an absent one keeps the existing value.
        if (proto.hasWebAppBox()) {
            this.webAppBox = proto.webAppBox
        }
        return this
    }

    fun toProto(): WebNavigateProto.WGetWebAppURI {
        val builder = WebNavigateProto.WGetWebAppURI.newBuilder()
        // Skipping null keeps the builder's string setter from receiving null, which it would
        // reject.
        webAppBox?.let {
            builder.setWebAppBox(it)
        }
        return builder.build()
    }

    fun setWebAppBox(webAppBox: String?) {
        this.webAppBox = webAppBox
    }

    fun getWebAppBox(): String? {
        return webAppBox
    }
}
