/*
 * Converts proto data to and from Base64. Parsing tries the given factories in order. Encoding
 * writes an optional type code and then the serialized body.
 */
package app.proto.parse

import app.utf8.Utf8Codec
import codec.Base64
import com.bramenia.android.box.proto.base.IProtoData
import protodata.ProtoDataFactory
import java.io.ByteArrayOutputStream

fun String.parsedAsProtoData(vararg factories: ProtoDataFactory): IProtoData? {
    // Decodes Base64 without line breaks, then tries the factories.
    return Base64.decode(this, Base64.DONT_BREAK_LINES).parsedAsProtoData(*factories)
}

fun ByteArray.parsedAsProtoData(vararg factories: ProtoDataFactory): IProtoData? {
    // The first factory that returns non-null wins, so order matters. With no factories, or none
    // matching, the result is null.
    factories.forEach {
        val data = it.parse(this)
        if (data != null) {
            return data
        }
    }
    return null
}

fun IProtoData.toBase64(): String {
    return Base64.encodeBytes(this.toByteArray(), Base64.DONT_BREAK_LINES)
}

private fun IProtoData.toByteArray(): ByteArray {
    ByteArrayOutputStream().use {
        // The type code is written as a UTF-8 code point before the body only when it is positive.
        // A typeCode of 0 produces the body alone.
        if (this.typeCode > 0) {
            Utf8Codec.writeCodePoint(it, this.typeCode)
        }
        this.serializeTo(it)
        return it.toByteArray()
    }
}
