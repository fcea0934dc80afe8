/*
 * Holds a list of type codes and an optional version string sent back for a supported-type-codes
 * query, converting them to and from a WSupportedTypecodesCallback message. Decoding fills this
 * instance through fromProto. Encoding builds a fresh message through toProto and reports the
 * number of bytes written.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebUtilProto
import com.bramenia.android.box.proto.base.IProtoData

import java.io.InputStream
import java.io.OutputStream

class WebSupportedTypecodesCallback(
        typecodes: List<Int>? = null,
        version: String? = null): IProtoData {

    override val typeCode: Int = 0

    var typecodes = typecodes

    var version = version

    fun fromProto(proto: WebUtilProto.WSupportedTypecodesCallback): WebSupportedTypecodesCallback {
        // An empty repeated field cannot be told apart from a missing one, so it leaves typecodes
        // as it was: encoding emptyList() and parsing into a new instance yields null, not an
        // empty list.
        if (proto.typecodesCount > 0) {
            // toList copies the elements into a new list, so the field does not share the
            // message's list.
            typecodes = proto.typecodesList.toList()
        }
        if (proto.hasVersion()) {
            version = proto.version
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebUtilProto.WSupportedTypecodesCallback.parseFrom(input))
    }

    override fun serializeTo(output: OutputStream): Int {
        val proto: WebUtilProto.WSupportedTypecodesCallback = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): WebUtilProto.WSupportedTypecodesCallback {
        val builder = WebUtilProto.WSupportedTypecodesCallback.newBuilder()
        if (typecodes != null) {
            builder.addAllTypecodes(typecodes!!)
        }
        if (version != null) {
            builder.version = version!!
        }
        return builder.build()
    }
}
